/*
 * Drives the stub server end to end: each run feeds its lines to Server.main as console input and
 * returns all that was printed. The server root is a temporary folder kept for the whole test, so
 * a second run in one test starts a new server that reads back the config saved by the first,
 * which acts as a restart.
 */
package nordato.serverspawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerSpawnTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String... lines) throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The lines become console input, one command per line, and the server reads them until
        // this input ends.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(bytes));
        Server.main(new String[] {folder.getRoot().getPath()});
        System.setOut(out);
        return bytes.toString();
    }

    private static int count(String out, String text)
    {
        // The text is a regex, and limit -1 keeps trailing empty pieces, so a match at the very
        // end still counts; for example "ab ab" split on "ab" gives three pieces, which is two
        // matches.
        return out.split(text, -1).length - 1;
    }

    @Test
    public void enableWritesConfigAndHelpGoesToConsoleAndPlayers() throws Exception
    {
        String out = run("console serverspawn", "join Bob world 0 0 0 0 0", "Bob serverspawn what");
        assertTrue(out.contains("ServerSpawn enabled."));
        // The usage line is expected once for the console and once for Bob.
        assertEquals(2, count(out, "/serverspawn setserverspawn"));
        assertTrue(Files.readString(folder.getRoot().toPath().resolve("plugins/ServerSpawn/config.yml")).contains("nospawn:"));
    }

    @Test
    public void spawnSetAgainAfterRemoveIsSaved() throws Exception
    {
        run("join Al world 1 2 3 0 0 op", "Al serverspawn setserverspawn", "Al serverspawn removeserverspawn",
            "join Al end 10.7 64 -3.2 90.5 10.25 op", "Al serverspawn setserverspawn");
        // This second run is a restart. Al stood at 10.7 and -3.2 but the spawn is 10 and -4, so
        // coordinates are floored rather than truncated, while yaw 90.5 and pitch 10.25 are kept
        // as they are.
        assertTrue(run("join Bob nether 1 7 1 0 0").contains("Bob teleported to end 10.0 64.0 -4.0 90.5 10.25"));
    }

    @Test
    public void removedSpawnStaysRemovedAfterRestart() throws Exception
    {
        run("join Al world 1 2 3 0 0 op", "Al serverspawn setserverspawn", "Al serverspawn removeserverspawn");
        String out = run("join Bob nether 1 7 1 0 0", "join Al nether 1 7 1 0 0 op");
        // Either alternative counts, so zero means no teleport line and no message addressed to
        // Bob.
        assertEquals(0, count(out, "teleported|Bob\\]"));
        assertTrue(out.contains("No server spawn is set."));
    }

    @Test
    public void consoleAndPlayersWithoutPermissionChangeNothing() throws Exception
    {
        String out = run("join Bob world 5 5 5 0 0", "join Al world 1 2 3 0 0 op", "Al serverspawn setserverspawn",
            "Bob serverspawn setserverspawn", "Bob serverspawn removeserverspawn", "console serverspawn setserverspawn",
            "console serverspawn removeserverspawn", "join Cy nether 0 0 0 0 0");
        assertEquals(2, count(out, "You do not have permission."));
        assertEquals(2, count(out, "Only players can do this."));
        assertTrue(out.contains("Cy teleported to world 1.0 2.0 3.0 0.0 0.0"));
    }
}
