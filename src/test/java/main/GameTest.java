package main;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameTest extends ServerTest {

	@Test
	public void startAndTheTimerRotateMothernatureAndEndTheGame() {
		assertThat(game(5), containsString("[alice] [Mother Nature] You are mothernature"));
		String alice = play("look alice");
		assertThat(alice, containsString("flight true"));
		assertThat(alice, containsString("inventory [IRON_SWORD, BOW, ARROW x64, DIAMOND_SWORD, STONE_SWORD, REDSTONE]"));
		assertThat(play("admin /mn start a1 5"), containsString("[admin] [Mother Nature] Arena is already running!"));
		// Five seconds later the role passes to bob, and alice keeps only the plain kit of a bow
		// and ten arrows.
		String next = play("wait 5", "look alice", "look bob");
		assertThat(next, containsString("[bob] [Mother Nature] You are mothernature"));
		assertThat(next, containsString("alice holds AIR, inventory [BOW, ARROW x10]"));
		assertThat(next, containsString("bob sidebar Score {Deaths=0, Kills=0, Points=3}"));
		// After bob's turn the game ends, and alice is sent to the stop location at 0 64 0 with an
		// empty inventory.
		String end = play("wait 5", "look alice");
		assertThat(end, containsString("[alice] [Mother Nature] The game is finished, the winner is:  bob"));
		assertThat(end, containsString("alice at world 0.0 64.0 0.0"));
		assertThat(end, containsString("inventory []"));
		assertThat(play("admin /mn create arena a2", "admin /mn start a2 5"), containsString("There are no spawns for this arena. The arena is unable to start!"));
	}

	@Test
	public void stopEndsTheGameAndLeaveTakesMothernatureOut() {
		game(40);
		// When mother nature leaves, the role passes to bob at once.
		String left = play("alice /mn leave", "look alice");
		assertThat(left, containsString("[alice] [Mother Nature] You have been removed from the game"));
		assertThat(left, containsString("[bob] [Mother Nature] You are mothernature"));
		assertThat(left, containsString("alice at world 0.0 64.0 0.0"));
		// 79 seconds were left, rounded down to 60
		assertThat(play("wait 60"), not(containsString("The game is finished")));
		assertThat(play("wait 1"), containsString("[bob] [Mother Nature] The game is finished"));
		game(40);
		assertThat(play("admin /mn stop a1"), containsString("[alice] [Mother Nature] The game is finished"));
	}

	@Test
	public void mothernaturesWeapons() {
		game(40);
		String iron = play("hold alice iron_sword", "click alice left");
		assertThat(iron, containsString("explosion of power 5.0"));
		assertThat(iron, containsString("bob takes 5.0 damage"));
		assertThat(iron, not(containsString("alice takes")));
		// The diamond sword's clicks last 200 ticks on bob, 10 seconds at the scheduler's 20 ticks
		// a second, and 60 ticks on alice.
		String diamond = play("hold alice diamond_sword", "click alice left", "click alice right", "look bob", "look alice");
		assertThat(diamond, containsString("CONFUSION 1 for 200 ticks, POISON 1 for 200 ticks]"));
		assertThat(diamond, containsString("alice effects [HEALTH_BOOST 2 for 60 ticks]"));
		// The stub's getDirection is always +z, so the push is 0 0 5; split gives 6 pieces for 5
		// matches, so the clicks shoot five arrows.
		String stone = play("hold alice stone_sword", "click alice left", "look bob", "click alice right 0 63 0");
		assertThat(stone, containsString("velocity 0.0 0.0 5.0"));
		assertEquals(6, stone.split("alice shoots an arrow").length);
		// Redstone burns and pushes bob, 10 along +z, without damage.
		String redstone = play("hold alice redstone", "hit alice bob", "use alice bob", "look bob");
		assertThat(redstone, containsString("fire 100, velocity 0.0 0.0 10.0"));
		assertThat(redstone, not(containsString("bob takes")));
		// Bob's hit on alice, mother nature, deals no damage.
		assertThat(play("hit bob alice"), not(containsString("alice takes")));
	}

	@Test
	public void arrowsKillAndScoreAndRespawnGivesTheKitBack() {
		game(40);
		String killed = play("shoot alice bob", "look alice");
		assertThat(killed, containsString("bob died, dropping []"));
		assertThat(killed, containsString("alice sidebar Score {Deaths=0, Kills=1, Points=0}"));
		String respawned = play("respawn bob", "look bob");
		// Bob may respawn at either spawn, x 10 or 12, hence the regex.
		assertFinds(respawned, "bob at world 1[02]\\.0 64\\.0 10\\.0");
		assertThat(respawned, containsString("inventory [BOW, ARROW x10]"));
		assertThat(respawned, not(containsString("SPEED")));
		assertThat(play("wait 2", "look bob"), containsString("SPEED 1 for 740 ticks"));
		// An arrow on mother nature scores a point for the shooter.
		String hit = play("shoot bob alice", "look bob");
		assertThat(hit, containsString("bob hears LEVEL_UP"));
		assertThat(hit, containsString("bob sidebar Score {Deaths=1, Kills=0, Points=1}"));
		String again = play("shoot bob alice", "shoot bob alice", "respawn alice", "look alice");
		assertThat(again, containsString("alice died"));
		assertThat(again, containsString("flight true"));
		assertThat(again, containsString("inventory [IRON_SWORD, BOW, ARROW x64, DIAMOND_SWORD, STONE_SWORD, REDSTONE]"));
	}

	@Test
	public void quittingTakesThePlayerOut() {
		play(ARENA);
		// Leave then finds bob in no arena, so quitting took him out.
		assertThat(play("click bob right 5 64 5", "quit bob", "join bob mothernature.join", "bob /mn leave"),
				containsString("[bob] [Mother Nature] You are not in an arena"));
		game(40);
		assertThat(play("quit alice"), containsString("[bob] [Mother Nature] You are mothernature"));
		assertThat(play("wait 60"), not(containsString("The game is finished")));
		assertThat(play("wait 1"), containsString("[bob] [Mother Nature] The game is finished"));
	}
}
