package main;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Loads the plugin through the stand-in server, in a temporary folder, and plays typed lines on it.
public abstract class ServerTest {
	// The arena a1: two spawns close together, the stop location at the world's spawn, its [MN] sign, and two players
	protected static final String[] ARENA = {
		"join admin op", "admin /mn create arena a1",
		"move admin 10 64 10", "admin /mn setspawn a1",
		"move admin 12 64 10", "admin /mn setspawn a1",
		"move admin 0 64 0", "admin /mn setspawn a1 stop",
		"sign 5 64 5 [MN]|a1", "join alice mothernature.join", "join bob mothernature.join"
	};

	/**
	 * Each test gets a fresh plugin folder, so saved arenas do not carry over.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(output, true));
	}

	// Plays the lines; gives what the server printed for them.
	protected String play(String... lines) {
		// Cleared first so that the result holds only the output of these lines.
		output.reset();
		for (String line : lines) {
			server.line(line);
		}
		return output.toString();
	}

	// a1 running with alice and bob, one second in: alice is mother nature
	protected String game(int mntime) {
		play(ARENA);
		// Both players join through the [MN] sign, and the last second lets the first turn begin.
		return play("click alice right 5 64 5", "click bob right 5 64 5", "admin /mn start a1 " + mntime, "wait 1");
	}

	protected static void assertFinds(String output, String regex) {
		assertTrue(output, Pattern.compile(regex).matcher(output).find());
	}
}
