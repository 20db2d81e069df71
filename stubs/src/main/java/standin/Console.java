// Stand-in for a Bukkit server's console: started in a server folder, it loads the jars in plugins/
// and reads one action a line from standard input, playing the players' part. README.md lists them.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Hopper;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Turns each line into the event that action would fire, then applies or undoes the change
 * according to the event's cancelled flag. Unlike a real Bukkit server, players exist from their
 * first mention by name rather than by joining, and a line that throws a RuntimeException is
 * printed while reading goes on.
 */
public class Console {
	private static final List<String> PLAYER_ACTIONS = Arrays.asList("op", "perm", "cmd", "place", "break", "sign", "click", "put", "close");
	public final Server server = new Server();
	private final Map<String, Player> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Console console = new Console();
		File plugins = new File("plugins");
		File[] jars = plugins.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			console.server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Console.class.getClassLoader()), plugins);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			console.run(line);
		}
	}

	/** Runs one action; a line that cannot be carried out is reported and changes nothing more. */
	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			Player player = a.length > 1 && PLAYER_ACTIONS.contains(a[0]) ? player(a[1]) : null;
			switch (a[0]) {
			case "op":
				player.setOp(true);
				break;
			case "perm":
				player.addPermission(a[2]);
				break;
			case "cmd":
				server.getPluginCommand(a[2]).execute(player, a[2], Arrays.copyOfRange(a, 3, a.length));
				break;
			case "place":
				Block placed = block(a, 3);
				Material old = placed.getType();
				placed.setType(Material.valueOf(a[2]));
				if (fire(new BlockPlaceEvent(placed, player))) {
					placed.setType(old);
				}
				break;
			case "break":
				Block broken = block(a, 2);
				if (!fire(new BlockBreakEvent(broken, player))) {
					broken.setType(Material.AIR);
				}
				break;
			case "sign":
				Sign sign = (Sign) block(a, 2).getState();
				// Only the first sign line gets text, made by joining the words after the
				// coordinates with single spaces; in the game a player editing a sign can fill all
				// four lines.
				String[] lines = {String.join(" ", Arrays.copyOfRange(a, 6, a.length)), "", "", ""};
				if (!fire(new SignChangeEvent(lines))) {
					for (int i = 0; i < lines.length; i++) {
						sign.setLine(i, lines[i]);
					}
				}
				break;
			case "click":
				fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(a, 2)));
				break;
			case "put":
				Inventory open = open(player);
				int slot = Integer.parseInt(a[2]);
				if (!fire(new InventoryClickEvent(open.getItem(slot)))) {
					open.setItem(slot, new ItemStack(Material.valueOf(a[3]), Integer.parseInt(a[4])));
				}
				break;
			case "close":
				fire(new InventoryCloseEvent(open(player), player));
				player.closeInventory();
				break;
			case "drop":
				Inventory hopper = ((Hopper) block(a, 3).getState()).getInventory();
				ItemStack item = new ItemStack(Material.valueOf(a[1]), Integer.parseInt(a[2]));
				if (!fire(new InventoryPickupItemEvent(hopper))) {
					hopper.addItem(item);
				}
				break;
			case "tick":
				for (int i = Integer.parseInt(a[1]); i > 0; i--) {
					server.getScheduler().tick();
				}
				break;
			case "show":
				if (a.length == 2) {
					System.out.println(a[1] + " sees " + Arrays.toString(open(player(a[1])).getContents()));
				} else {
					Block shown = block(a, 1);
					BlockState state = shown.getState();
					System.out.println(shown.getType() + (state instanceof Sign ? " " + state
							: state instanceof Hopper ? " " + Arrays.toString(((Hopper) state).getInventory().getContents()) : ""));
				}
				break;
			default:
				System.out.println("Unknown action: " + a[0]);
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot do '" + line.trim() + "': " + e);
		}
	}

	/** The player of that name, made on first mention. */
	public Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	private Block block(String[] a, int world) {
		return server.getWorld(a[world]).getBlockAt(Integer.parseInt(a[world + 1]), Integer.parseInt(a[world + 2]),
				Integer.parseInt(a[world + 3]));
	}

	private static Inventory open(Player player) {
		if (player.getOpenInventory() == null) {
			throw new IllegalStateException(player.getName() + " has no inventory open");
		}
		return player.getOpenInventory();
	}

	/** Calls the listeners; true when one cancelled the event. */
	private boolean fire(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}
}
