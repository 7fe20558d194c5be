/*
 * Runs the plugin through the stub server's main with scripted player lines, captures all printed
 * output and compares it with the expected transcripts. Alice starts as an operator and Bob does
 * not, so only Alice gets past the permission checks.
 */
package freeze.minecraft.players;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class FreezeTest {
	
	/**
	 * Each input line is a player name, then either a slash command with its arguments or an x y z
	 * move target. main reads lines until the stream ends, and only then is stdout restored.
	 */
	String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed));
		Bukkit.main(new String[] {"op:Alice", "Bob"});
		System.setOut(out);
		// Swapping the section sign for & keeps colour codes readable, so red shows as &c.
		return printed.toString().replace("\u00a7", "&");
	}
	
	@Test
	public void freezeTogglesOnePlayer() throws Exception {
		// While Bob is frozen, his move to 1 0 0 is answered with a teleport back to 0 0 0. After
		// he is unfrozen, the same move goes through.
		assertEquals("Bob: &cYou don't have permission!\nAlice: &cUsage: /Freeze <Player>\nAlice: &cUsage: /Freeze <Player>\n"
				+ "Alice: &cPlayer 'Carl' not found.\nAlice: &aYou have successfully frozen Bob.\nBob: &cYou have been frozen by Alice.\n"
				+ "Bob is at 0.0 0.0 0.0\nBob: &cYou have been frozen.\n"
				+ "Bob: &aYou have been unfrozen by Alice.\nAlice: &aYou have successfully unfrozen Bob.\nBob is at 1.0 0.0 0.0\n",
				run("Bob /freeze Alice\nAlice /freeze\nAlice /freeze Bob Carl\nAlice /freeze Carl\nAlice /freeze Bob\nBob 1 0 0\nAlice /freeze Bob\nBob 1 0 0\n"));
	}
	
	@Test
	public void freezeAllTogglesEveryoneButHolders() throws Exception {
		assertEquals("Alice: &aAll players are now frozen.\nBob: &cYou have been frozen by Alice!\nAlice is at 1.0 0.0 0.0\n"
				+ "Bob is at 0.0 0.0 0.0\nBob: &cYou have been frozen.\nAlice: &aAll players are now unfrozen.\n"
				+ "Alice: &cYou have been unfrozen by Alice!\nBob: &cYou have been unfrozen by Alice!\nBob is at 2.0 0.0 0.0\n",
				run("Alice /freezeall\nAlice 1 0 0\nBob 1 0 0\nAlice /freezeall\nBob 2 0 0\n"));
	}
}
