/*
 * Checks the plugin's setup: loading arenas from config.yml, the help and permission answers,
 * saving arenas made by commands, and joining by the [MN] sign until the autostart amount is
 * reached. Calling start() again builds a new server over the same temporary folder, so a test can
 * see what the plugin reads back from its own files.
 */
package main;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import java.nio.file.Files;

import org.junit.Test;

public class SetupTest extends ServerTest {

	@Test
	public void enableLoadsTheArenasAndDisableEndsTheGames() throws Exception {
		// Written before the second start() so the plugin finds a1 with both spawns, its stop
		// location and autostart of 2 players at 7 seconds each.
		Files.writeString(folder.getRoot().toPath().resolve("plugins/MotherNature/config.yml"), String.join("\n",
				"Arenalist: [idle, a1]",
				"Arenas:",
				"  a1:",
				"    location0: {world: world, x: 10.0, y: 64.0, z: 10.0}",
				"    location1: {world: world, x: 12.0, y: 64.0, z: 10.0}",
				"    stoplocation: {world: world, x: 0.0, y: 64.0, z: 0.0}",
				"    autostart: {start: true, mntime: 7, amount: 2}"));
		start();
		// The second sign click reaches the amount of 2 and starts a1.
		String started = play("sign 5 64 5 [MN]|a1", "join alice mothernature.join", "join bob mothernature.join",
				"click alice right 5 64 5", "click bob right 5 64 5", "wait 1");
		assertThat(started, containsString("[alice] [Mother Nature] next mothernature in: 7 seconds"));
		assertThat(started, containsString("[alice] [Mother Nature] You are mothernature"));
		// Stopping the server disables the plugin, which ends the running game.
		assertThat(play("stop"), containsString("[bob] [Mother Nature] The game is finished"));
	}

	@Test
	public void helpUnknownCommandsAndPermissions() {
		assertThat(play("join admin op", "admin /mn"), containsString("[admin] /mn create arena <arenaName>: Create an arena"));
		assertThat(play("admin /mn help"), containsString("[admin] ----------[Mother Nature V1.0 by ExampleCreator]"));
		assertThat(play("admin /mn fly"), containsString("[admin] [Mother Nature] Unknown command. Type: \"/mn help\" for help."));
		// Eve joins without permissions; a1 is never created here, yet the sign click answers with
		// the permission refusal.
		String refused = play("join eve", "sign 5 64 5 [MN]|a1", "eve /mn create arena a1", "click eve right 5 64 5");
		assertThat(refused, containsString("[eve] [Mother Nature] You don't have permission to use this command!"));
		assertThat(refused, containsString("[eve] [Mother Nature] You don't have permission to join this arena!"));
	}

	@Test
	public void theCommandsSaveTheArenaForTheNextStart() throws Exception {
		play(ARENA);
		assertThat(play("admin /mn autostart a1 5 2"), containsString("The game will now autostart with: 2 players 5 seconds per mothernature"));
		assertThat(play("admin /mn setspawn a2"), containsString("[admin] [Mother Nature] arena doesn't exist"));
		assertThat(play("admin /mn create arena a1"), containsString("[admin] [Mother Nature] The arena: a1 already exists"));
		// Stopping and starting again makes the plugin read back what the commands saved.
		play("stop");
		start();
		assertThat(play("join admin op", "admin /mn list"), containsString("[admin] [Mother Nature]  a1\n"));
		String joined = play("sign 5 64 5 [MN]|a1", "join alice mothernature.join", "click alice right 5 64 5", "look alice", "look 5 64 5");
		assertFinds(joined, "alice at world 1[02]\\.0 64\\.0 10\\.0");
		// Autostart amount 2 minus alice gives waiting for 1.
		assertThat(joined, containsString("[1 Players] | waiting for: 1"));
		assertThat(play("alice /mn leave", "look alice"), containsString("alice at world 0.0 64.0 0.0"));
	}

	@Test
	public void theSignJoinsPlayersAndStartsTheArenaAtTheAutostartAmount() {
		String unset = play("join admin op", "admin /mn create arena a1", "sign 5 64 5 [MN]|a1", "join alice mothernature.join", "click alice right 5 64 5");
		// A1 exists but has no spawns yet, so joining is refused.
		assertThat(unset, containsString("[alice] [Mother Nature] The spawns have not been set!"));
		play(ARENA);
		play("admin /mn autostart a1 5 2", "join carol mothernature.join");
		// The move to 30 64 30 leaves alice at a spawn while she waits.
		String waiting = play("click alice right 5 64 5", "move alice 30 64 30", "look alice", "look 5 64 5");
		assertFinds(waiting, "alice at world 1[02]\\.0 64\\.0 10\\.0");
		assertThat(waiting, containsString("SIGN_POST: [MN] | a1 | [1 Players] | waiting for: 1"));
		// Bob's click brings the count to the amount of 2, so a1 starts and the sign shows
		// Running.
		String started = play("click bob right 5 64 5", "look 5 64 5", "wait 1");
		assertThat(started, containsString("[2 Players] | Running"));
		assertThat(started, containsString("[alice] [Mother Nature] next mothernature in: 5 seconds"));
		String refused = play("click carol right 5 64 5", "wait 1");
		// A third player is refused, and no second countdown begins.
		assertThat(refused, containsString("[carol] [Mother Nature] Game is already running, you are unable to join!"));
		assertThat(refused, not(containsString("next mothernature")));
	}
}
