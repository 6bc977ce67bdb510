package arena;

import org.bukkit.entity.Player;

public class ArenaPlayer {
	private Player player;
	private boolean isMotherNature=false;
	private int deaths=0;
	private int kills=0;
	private int points=0;
	/**
	 * Set once by setMotherNature and never cleared, not even by resetScore.
	 */
	private boolean isAlMNgeweest=false;
	
	protected ArenaPlayer(Player p)
	{
		player=p;
	}
	public boolean isMotherNature(){
		return isMotherNature;
	}
	public void setMotherNature(boolean set){
		isMotherNature=set;
		isAlMNgeweest=true;
	}
	/**
	 * Changes only the current role, leaving the already-been flag as it is.
	 */
	public void setMother(boolean set)
	{
		isMotherNature=set;
	}
	public boolean alreadyMotherNatureBeen(){
		return isAlMNgeweest;
	}
	
	public Player getPlayer(){
		return player;
	}

	public int getDeaths() {
		return deaths;
	}
	public int getKills(){
		return kills;
	}
	public int getPoints() {
		return points;
	}
	
	//Reset de score
	public void resetScore(){
		deaths=0;
		kills=0;
		points=0;
	}
	// verhoog het aantal Deaths
	public void setDeaths(int amount){
		deaths=deaths+amount;
	}
	//verhoog het aantal kills
	public void setKills(int amount){
		kills=kills+amount;
	}
	//verhoog het aantal punten
	public void setPoints(int amount){
		points=points+amount;
	}
	//voeg een death toe
	public void incrementDeaths(){
		deaths++;
	}
	//voeg een kill toe
	public void incrementKills(){
		kills++;
	}
	//voeg punten toe
	public void addPoints(int Points){
		points+=Points;
	}

	
	
	
}
