/*
 * Drives the plug-in through console lines on the stub server, then checks what it prints, the
 * team and entity flags that the list line shows, and the config.yml it writes. Each test gets a
 * fresh temporary plugins folder, so the plug-in starts with no config.yml in it. Output is
 * captured from before the server is built, so the plug-in's enable message is included.
 */
package com.example.collisiontoggle;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CollisionPluginTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    /**
     * Collects everything printed, since the server and plug-in report only through System.out.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Path config;
    private Server server;

    @Before
    public void start() throws Exception {
        // Must come before the Server is built, because its constructor enables the plug-in, and
        // the enable test reads what was printed then.
        System.setOut(new PrintStream(out, true));
        server = new Server(plugins.getRoot());
        // The server names the data folder after the name in plugin.yml, so this path assumes that
        // name is CollisionToggle.
        config = plugins.getRoot().toPath().resolve("CollisionToggle/config.yml");
    }

    private String run(String... lines) throws Exception {
        // Clears earlier output, so the result holds only what these lines printed.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString();
    }

    private void assertState(String list, boolean mobs, boolean players) throws Exception {
        assertEquals(list, run("list"));
        // Requires both keys in this order and no other keys.
        assertEquals("mobs-collision: " + mobs + "\nplayers-collision: " + players + "\n", Files.readString(config));
    }

    @Test
    public void enable() throws Exception {
        // Nothing has run yet, so the output holds only what enabling printed.
        assertEquals("CollisionToggle wlaczony. mobs=true, players=true\n", out.toString());
    }

    @Test
    public void usage() throws Exception {
        assertEquals("\u00a7eUzycie: /collision <on|off> <mobs|players|all>\n\u00a77Aktualny stan: mobs=true, players=true\n", run("collision on"));
    }

    @Test
    public void mobs() throws Exception {
        // The zombie spawned before the toggle and the cow spawned after it must both end up not
        // collidable, while Steve keeps his own flag and only joins the team.
        run("join Steve", "spawn zombie", "collision off mobs", "spawn cow");
        assertState("[ct_no_collision ALWAYS [Steve]]\nSteve collidable=true\nzombie collidable=false\ncow collidable=false\n", false, true);
    }

    @Test
    public void playersTwiceAndJoin() throws Exception {
        // Turning players off twice must still leave one team set to NEVER, and Alex, who joins
        // afterwards, must be added to it.
        run("join Steve", "collision off players", "collision off players", "join Alex");
        assertState("[ct_no_collision NEVER [Steve, Alex]]\nSteve collidable=true\nAlex collidable=true\n", true, false);
    }

    @Test
    public void allInUpperCase() throws Exception {
        run("spawn cow", "collision OFF All");
        assertState("[ct_no_collision NEVER []]\ncow collidable=false\n", false, false);
    }

    @Test
    public void badInputAndRefusedSender() throws Exception {
        run("join Steve");
        // The three lines together must print three red colour codes: "§cA\n§cB\n§cC\n" splits
        // into four pieces, hence the minus one. Steve is refused because a stub player holds no
        // permission.
        assertEquals(3, run("collision of mobs", "collision off mob", "as Steve collision off all").split("\u00a7c").length - 1);
        assertState("[ct_no_collision ALWAYS [Steve]]\nSteve collidable=true\n", true, true);
    }

    @Test
    public void tab() throws Exception {
        // A trailing space leaves an empty last word, because the server splits with limit -1.
        assertEquals("[on, off]\n[mobs, players, all]\n[]\n", run("tab collision ", "tab collision on ", "tab collision on all "));
    }

    @Test
    public void restartAndMissingKey() throws Exception {
        // Writing only the players key and building a new server on the same folder restarts the
        // plug-in, and the missing mobs key leaves the zombie collidable.
        Files.writeString(config, "players-collision: false\n");
        server = new Server(plugins.getRoot());
        assertEquals("[ct_no_collision NEVER []]\nzombie collidable=true\n", run("spawn zombie", "list"));
    }
}
