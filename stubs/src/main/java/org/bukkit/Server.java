// Stand-in for a Minecraft server: enables the plug-in, then runs console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
    final World world = new World();
    final Map<String, Player> players = new LinkedHashMap<>();
    private final Scoreboard scoreboard = new Scoreboard();
    private final Map<String, Command> commands = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Enables the plug-in inside the constructor without the onLoad call that Bukkit makes first.
     */
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.run(in.nextLine());
        }
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", -1);
        switch (words[0]) {
            case "join":
                Player player = new Player(words[1]);
                players.put(words[1], player);
                world.getEntities().add(player);
                fire(new PlayerJoinEvent(player));
                break;
            case "as":
                dispatch(players.get(words[1]), words, 2);
                break;
            case "spawn":
                LivingEntity mob = new LivingEntity(words[1]);
                world.getEntities().add(mob);
                fire(new CreatureSpawnEvent(mob));
                break;
            case "tab":
                System.out.println(commands.get(words[1]).tabComplete(this, words[1], Arrays.copyOfRange(words, 2, words.length)));
                break;
            case "list":
                System.out.println(scoreboard);
                world.getEntities().forEach(System.out::println);
                break;
            default:
                dispatch(this, words, 0);
        }
    }

    private void dispatch(CommandSender sender, String[] words, int start) {
        Command command = commands.get(words[start]);
        if (command == null) {
            System.out.println("Unknown command: " + words[start]);
        } else {
            command.execute(sender, words[start], Arrays.copyOfRange(words, start + 1, words.length));
        }
    }

    private void fire(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public Scoreboard getMainScoreboard() {
        return scoreboard;
    }

    /**
     * Returns the server itself, not a separate plugin manager as in Bukkit.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, while Bukkit records it as the owner of each handler.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
