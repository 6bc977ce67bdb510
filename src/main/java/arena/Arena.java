/*
 * Runs one timed round of a game in which one player at a time becomes "mother nature", who can
 * fly and gets a set of weapons, while the rest get speed and a bow. startArena sets the counters,
 * builds the scoreboard and schedules a task that runs once per second. Each run announces the
 * next change, rotates mother nature and scores the players whenever the running time is a
 * multiple of the base interval, then counts both timers down. When time runs out, stopTask
 * announces the top scorers, resets every player and empties the player list. Teleport locations
 * and the stop spawn must be set first, which isAbleToStart checks.
 */
package arena;

import java.util.ArrayList;
import java.util.Random;

import main.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Arena {
	private String name;
	private ArrayList<ArenaPlayer> users = new ArrayList<ArenaPlayer>();
	private ArrayList<Location> teleportLocations = new ArrayList<Location>();
	private boolean running = false;
	private Plugin plugin;
	private BukkitTask task;
	/**
	 * Seconds left in the round, lowered by one on each timer run.
	 */
	private int runningtime;
	/**
	 * Seconds until the next rotation; changeMotherNature resets it to the interval, and it is
	 * only read for the announcements.
	 */
	private int mothernaturetime;
	/**
	 * Interval in seconds between rotations, also used as the divisor in the timer's modulo check,
	 * so it must be above zero or the timer throws ArithmeticException.
	 */
	private int basemntime;
	/**
	 * Auto-start settings are only stored by autoStart and read back through getters in this
	 * class.
	 */
	private boolean autorun=false;
	private int autoPlayers;
	private int autoMNtime;
	private Scoreboard board;
	private ScoreboardManager manager = Bukkit.getScoreboardManager();
	private Objective obj;
	private Location spawnOnStop;
	/**
	 * True until the first rotation, so nobody gets survival points for the time before any mother
	 * nature existed.
	 */
	private boolean firstsearch;
	
	protected Arena(String name,Plugin plugin){
		this.name=name;
		this.plugin=plugin;
	}
	
	protected String getArenaName()
	{
		return name;
	}
	protected void addPlayer(Player pl){
		users.add(new ArenaPlayer(pl));
		
	}
	protected void removePlayer(Player pl){
		users.remove(getPlayer(pl.getName()));
		
	}
	public boolean isRunning() {
		return running;

	}

	public void startArena(int time,int mntime){
		runningtime=time;
		mothernaturetime=mntime;
		basemntime=mntime;
		firstsearch=true;
		setRunning(true);
		createScoreboard();
		// A delay and period of 20 ticks make the first run come after one second and each later
		// run one second apart, on the main server thread.
		task = Bukkit.getScheduler().runTaskTimer(plugin,new Runnable(){
		@Override
		public void run() {
			if(getRunningTime() <= 0){
				stopTask();
			}
			// Only true on the first run, when both counters start equal; after a rotation the
			// same run lowers the counter to the interval minus one.
			if(mothernaturetime == basemntime){
				sendMessageAll(basemntime);
			}
			if(mothernaturetime == 10){
				sendMessageAll(10);
			}
			// With time 120 and interval 30, rotations happen when the running time is 120, 90, 60
			// and 30, so the first mother nature is picked on the very first run. The 10-second
			// notice fires at 100, ten runs before the rotation at 90.
			if(getRunningTime() % basemntime ==0){
				removeOldMotherNature();
				changeMotherNature(basemntime);
			}
			decreaseRunningTime();
		}}, 20L,20L);
	}
	public int getBaseMNtime(){
		return basemntime;
	}
	public boolean isAbleToStart(){
		if(spawnOnStop!=null && teleportLocations.size()>0){
			return true;
		}
		return false;
	}
	
	//Stuur een bericht naar elke speler dat de mothernature in X seconden komt.
	private void sendMessageAll(int mntime){
		for(ArenaPlayer aplayer : users){
			Player player=aplayer.getPlayer();
			plugin.sendPluginMessage(player, "next mothernature in: "+mntime+" seconds");
		}
	}
	
	public void setRunning(boolean run)
	{
		running = run;
	}
	
	/**
	 * The outgoing mother nature gets points equal to their total kills. Every other player gets
	 * three minus their deaths, floored at zero, so 1 death gives 2 points and 4 deaths give 0.
	 */
	public void removeOldMotherNature(){
		for(ArenaPlayer arenaplayer : users){
			//Als het de mothernature is, krijg hij een punt voor elke kill, en
			//setten we de status w0 hij geen mothernature meer is, zodat straks weer een andere te kiezen valt.
			if(arenaplayer.isMotherNature()){
				arenaplayer.addPoints(arenaplayer.getKills());
				arenaplayer.setMother(false);
				Player pl=arenaplayer.getPlayer();
				pl.setAllowFlight(false);
				pl.getInventory().clear();
				pl.updateInventory();
				pl.teleport(getRandomLocation());
			}
			//Als het niet de eerste zoekronde is, krijg je een punt voor het niet overlijden.
			else if(!firstsearch){
				//3 is het maximaal aantal levens dat een speler te besteden heeft.
				//Hier wordt berekend hoeveel levens hij nog overheeft, en dit bij zijn punten opgeteld.
				int points=3-arenaplayer.getDeaths();
				// Als dit een negatief getal oplevert, 
				// krijgt de speler simpelweg geen punten voor zijn deaths
				if(points<0){
					points=0;
				}
				//Zo niet, krijgt de speler zijn nog overgebleven levens
				arenaplayer.addPoints(points);
			}
			// Runs once per player inside the loop and rebuilds every board each time, so the last
			// pass shows all the points given this round.
			updateScoreboard();
		}
		// Clearing this only after the loop means the first rotation gives the non-mother players
		// nothing.
		firstsearch=false;
	}
	
	
	public void changeMotherNature(int mntime){
		boolean isSet=false;
		for(int i=0;i<users.size();i++){
			ArenaPlayer arenaplayer=users.get(i);
			//Er kan maar een nieuwe mothernature zijn, dus als er al eentje gekozen is,
			//sla deze check over en geef de rest speed, een bow en pijlen.
			if(!arenaplayer.alreadyMotherNatureBeen() && !isSet){
				isSet=true;
				arenaplayer.setMotherNature(true);
				Player player=arenaplayer.getPlayer();
				plugin.sendPluginMessage(player,"You are mothernature, you are now able to fly and use your weapons");
				player.sendMessage("- Ironsword left: AoE Explosion, right: -");
				player.sendMessage("- Bow: Explosive arrow");
				player.sendMessage("- Diamondsword left: AoE Confuse, right: AoE Poison");
				player.sendMessage("- Stonesword left: AoE knockback, right: Multiple explosive arrows");
				player.sendMessage("- Redstone left: knockback, right: player on fire");
				player.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
				player.getInventory().addItem(new ItemStack(Material.BOW));
				player.getInventory().addItem(new ItemStack(Material.ARROW,64));
				player.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
				player.getInventory().addItem(new ItemStack(Material.STONE_SWORD));
				player.getInventory().addItem(new ItemStack(Material.REDSTONE));
				player.setAllowFlight(true);
				// 60 ticks is three seconds; amplifier 2 is level III.
				player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,60,2));
				player.updateInventory();
			}
			else	
			{
				Player player=arenaplayer.getPlayer();
				// The effect is set in ticks, so a 30-second interval gives 600 ticks of speed,
				// which lasts until the next rotation.
				int pottime=(mntime * 20);
				player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,pottime,1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,60,2));
				player.getInventory().addItem(new ItemStack(Material.BOW));
				player.getInventory().addItem(new ItemStack(Material.ARROW,10));
				player.updateInventory();
			}
		}
		mothernaturetime=mntime;
	}
	
	public int getRunningTime(){
		return runningtime;
	}
	
	/**
	 * Each label such as "Deaths" is a score entry keyed by an offline player of that name. Every
	 * current user is shown this shared board with zeros at the start.
	 */
	public void createScoreboard(){
		board = manager.getNewScoreboard();
		obj = board.registerNewObjective("Defend", "dummy");
		Score scoredeaths = obj.getScore(Bukkit.getOfflinePlayer("Deaths"));
		Score scorekills = obj.getScore(Bukkit.getOfflinePlayer("Kills"));
		Score scorepoints = obj.getScore(Bukkit.getOfflinePlayer("Points"));
		scoredeaths.setScore(0);
		scorekills.setScore(0);
		scorepoints.setScore(0);
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(ChatColor.BLUE+"Score");
		
		for(int i=0;i<users.size();i++){
			Player player=users.get(i).getPlayer();
			player.setScoreboard(board);
		}
	}
	private void decreaseRunningTime(){
		runningtime--;
		mothernaturetime--;
	}
	
	/**
	 * Cancels the timer, then names the top scorers with a leading space. It resets each player's
	 * scoreboard, sends them to the stop spawn, clears their inventory and effects, and empties
	 * the list so the arena can be joined again.
	 */
	public void stopTask(){
		running=false;
		task.cancel();
		ArrayList<ArenaPlayer> bestPlayer=getHighestPlayerPoints();
		String winners="";
		for(ArenaPlayer arplayer : bestPlayer){
			winners+=" "+arplayer.getPlayer().getName();
		}
		for(int i=0;i<users.size();i++){
			ArenaPlayer arenaPlayer=users.get(i);
			Player player=arenaPlayer.getPlayer();
			Scoreboard newBoard = manager.getNewScoreboard();
			player.setScoreboard(newBoard);
			player.teleport(spawnOnStop);
			// The singular wording is used only for one winner; an empty arena also gets the
			// plural message, with an empty name string.
			if(bestPlayer.size() == 1){
			plugin.sendPluginMessage(player, "The game is finished, the winner is: "+winners);
			}
			else{
				plugin.sendPluginMessage(player, "The game is finished, the winners are: "+winners);
			}
			player.getInventory().clear();
			for(PotionEffect effect : player.getActivePotionEffects()){
				player.removePotionEffect(effect.getType());
			}
		}
		users.clear();
	}
	
	/**
	 * Keeps every player tied at the top score. Points 5, 7, 7 give the two players with 7. No
	 * users gives an empty list.
	 */
	private ArrayList<ArenaPlayer> getHighestPlayerPoints(){
		ArrayList<ArenaPlayer> Highest = new ArrayList<ArenaPlayer>();
		for(ArenaPlayer player : users){
			if(Highest.size()==0){
				Highest.add(player);
			}
			else if(Highest.get(0).getPoints() < player.getPoints()){
				Highest.clear();
				Highest.add(player);
			}
			else if(Highest.get(0).getPoints() == player.getPoints()){
				Highest.add(player);
			}	
		}
		return Highest;
	}
	//update het zichtbare scoreboard voor de spelers in de arena
	public void updateScoreboard(){
		for(int i=0;i<users.size();i++){
			ArenaPlayer arenaPlayer=users.get(i);
			Player player=users.get(i).getPlayer();
			board = manager.getNewScoreboard();
			obj = board.registerNewObjective("Defend", "dummy");
			Score scoredeaths = obj.getScore(Bukkit.getOfflinePlayer("Deaths"));
			Score scorekills = obj.getScore(Bukkit.getOfflinePlayer("Kills"));
			Score scorepoints = obj.getScore(Bukkit.getOfflinePlayer("Points"));
			scoredeaths.setScore(arenaPlayer.getDeaths());
			scorekills.setScore(arenaPlayer.getKills());
			scorepoints.setScore(arenaPlayer.getPoints());
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
			obj.setDisplayName(ChatColor.BLUE+"Score");
			player.setScoreboard(board);	
		}
	}
	
	/**
	 * Linear search by player name; null when nobody matches.
	 */
	protected ArenaPlayer getPlayer(String name)
	{
		for(ArenaPlayer user : users)
		{
			if(user.getPlayer().getName().equals(name))
			{
				return user;
			}
		}	
		return null;
	}
	
	protected ArrayList<ArenaPlayer> getPlayers()
	{
		return users;
	}
	

	//Haal een random teleportlocatie op uit deze arena.
	public Location getRandomLocation() {
		Random random = new Random();
		return teleportLocations.get(random.nextInt(teleportLocations.size()));
	}
	public void addLocation(Location loc){
		teleportLocations.add(loc);
	}

	public int getAmountOfPlayers() {
		return users.size();
	}
	public void setSpawnOnStop(Location loc){
		spawnOnStop=loc;
	}
	public Location getSpawnOnStop(){
		return spawnOnStop;
	}
	public void removePlayer(String name) {
		for(int i=0;i<users.size();i++){
			ArenaPlayer player=users.get(i);
			if(player.getPlayer().getName().equals(name)){
				users.remove(i);
			}
		}
	}
	public boolean isAutoRun() {
		return autorun;
	}
	public int getAmountAutoStart() {
		return autoPlayers;
	}
	public int getMotherNatureTime() {
		return autoMNtime;
	}
	public int getRunningMotherNatureTime() {
		return mothernaturetime;
	}
	/**
	 * x is the player count and y the mother nature time; nothing in this class starts a round
	 * from them.
	 */
	public void autoStart(int x, int y) {
		autorun=true;
		autoMNtime=y;
		autoPlayers=x;
		
	}
	public ArenaPlayer getMotherNature()
	{
		for(ArenaPlayer p : users)
		{
			if(p.isMotherNature())
			{
				return p;
			}
		}
		return null;
	}
	/**
	 * A value of zero or less ends the round on the next timer run.
	 */
	public void setRunningTime(int i) {
		runningtime=i;
		
	}
	public ArrayList<ArenaPlayer> getUsers() {
		return users;
	}
}
