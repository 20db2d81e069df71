/*
 * Checks the RecycleCo plug-in end to end. Each test feeds console lines such as op, perm, cmd,
 * place, break, sign, click, put, drop and tick to a fresh Console, then compares the printed
 * chat, the saved config.yml and the world's blocks and hopper contents. enable loads the plug-in
 * anew before every test, into an empty temporary folder, so no test sees another's hoppers or
 * config. run captures System.out, because each sender prints its messages there behind "[name] ",
 * and lines builds the expected text in the same shape.
 */
package com.github.norrizo.RecycleCo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/** Each test enables the plug-in as the stand-in server does, then plays the players' part. */
class RecycleCoTest {
	/**
	 * The chat prefix Alex sees: "[Alex] " from sendMessage, then the plug-in's tag between the §2
	 * colour code and the §r reset code.
	 */
	private static final String ALEX = "[Alex] \u00a72[RecycleCo]\u00a7r ";
	private static final String DENIED = "\u00a7cYou do not have permission.";
	/** A storage hopper at x 1 and a recycle hopper at x 2. */
	private static final String[] HOPPERS = {"op Alex", "cmd Alex rs", "place Alex HOPPER world 1 64 0", "cmd Alex rc",
			"place Alex HOPPER world 2 64 0"};

	/**
	 * JUnit gives each test its own empty folder; the plug-in's data folder is made under it,
	 * which is why config reads RecycleCo/config.yml.
	 */
	@TempDir
	File dir;
	private Console console;

	@BeforeEach
	void enable() throws Exception {
		console = new Console();
		console.server.loadPlugin(getClass().getClassLoader(), dir);
	}

	/** Runs console lines and returns what they printed. */
	private String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush and UTF-8 keep every println whole and keep the § codes intact, so decoding
		// the bytes with the same charset gives the messages back unchanged.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			for (String line : lines) {
				console.run(line);
			}
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	private static String lines(String... lines) {
		return String.join("\n", lines) + "\n";
	}

	private FileConfiguration config() {
		return FileConfiguration.loadConfiguration(new File(dir, "RecycleCo/config.yml"));
	}

	private Block block(int x, int y) {
		return console.server.getWorld("world").getBlockAt(x, y, 0);
	}

	private ItemStack[] hopper(int x) {
		// getContents hands back clones, so the result is a snapshot; the tests call hopper again
		// after each run instead of reusing an older array.
		return ((Hopper) block(x, 64).getState()).getInventory().getContents();
	}

	@Test
	void enablingSavesDefaultConfigAndSetsExecutors() throws Exception {
		assertEquals(new String(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())), "UTF-8"),
				new String(Files.readAllBytes(new File(dir, "RecycleCo/config.yml").toPath()), "UTF-8"));
		for (String command : new String[] {"recycle", "rs", "rc", "ro"}) {
			assertNotNull(console.server.getPluginCommand(command).getExecutor(), command);
		}
	}

	@Test
	void commandsArmAndCancelForOperatorsOnly() throws Exception {
		// Bob is not an operator, so even with both permissions granted, rs and recycle can are
		// each refused once, and his hopper placement prints nothing because nothing was armed.
		assertEquals(lines("[Bob] " + DENIED, "[Bob] " + DENIED), run("perm Bob recycle.storage", "perm Bob recycle.can",
				"cmd Bob rs", "cmd Bob recycle can", "place Bob HOPPER world 0 64 0"));
		String storage = ALEX + "Place a hopper to make it the storage hopper.";
		String recycle = ALEX + "Place a hopper to make it a recycle hopper.";
		String cancel = ALEX + "Hopper placement cancelled.";
		// Trace: recycle storage arms, ro cancels, rc arms recycle, recycle opt cancels, rs arms,
		// recycle can re-arms as recycle without a cancel message, ro cancels, and the final
		// placement saves nothing.
		assertEquals(lines(storage, cancel, recycle, cancel, storage, recycle, cancel), run("op Alex", "cmd Alex recycle storage",
				"cmd Alex ro", "cmd Alex rc", "cmd Alex recycle opt", "cmd Alex rs", "cmd Alex recycle can", "cmd Alex ro",
				"place Alex HOPPER world 1 64 0"));
		assertEquals("{}", config().get("storageHopper").toString());
		assertNull(config().get("recycleHopper"));
	}

	@Test
	void hopperPlacedWhileArmedIsStored() throws Exception {
		// A STONE placement while armed only draws the red reminder and leaves the arming in
		// place, so the hopper placed next becomes stor1.
		assertEquals(lines(ALEX + "Place a hopper to make it the storage hopper.", ALEX + "\u00a7cPlace a hopper.",
				ALEX + "Storage hopper set."), run("op Alex", "cmd Alex recycle storage", "place Alex STONE world 0 64 0",
				"place Alex HOPPER world 1 64 0"));
		run("cmd Alex recycle can", "place Alex HOPPER world 2 64 0", "cmd Alex rc", "place Alex HOPPER world 3 64 0");
		FileConfiguration config = config();
		assertEquals("{world=world, x=1.0, y=64.0, z=0.0}", config.get("storageHopper.stor1").toString());
		assertEquals("{world=world, x=2.0, y=64.0, z=0.0}", config.get("recycleHopper.can1").toString());
		assertEquals("{world=world, x=3.0, y=64.0, z=0.0}", config.get("recycleHopper.can2").toString());
		// After two recycle hoppers, iter is 2, matching the number in the last key, can2.
		assertEquals(2, config.getInt("iter"));
	}

	@Test
	void breakingRegisteredHoppersNeedsRemovePermission() throws Exception {
		assertEquals("", run("break Alex world 5 64 0"));
		run(HOPPERS);
		String bob = "[Bob] \u00a72[RecycleCo]\u00a7r " + DENIED;
		// Both of Bob's breaks are refused: the config entry stays and both blocks are still
		// hoppers.
		assertEquals(lines(bob, bob), run("perm Bob recycle.remove", "break Bob world 2 64 0", "break Bob world 1 64 0"));
		assertNotNull(config().get("recycleHopper.can1"));
		assertEquals(Material.HOPPER, block(2, 64).getType());
		assertEquals(Material.HOPPER, block(1, 64).getType());
		assertEquals(lines(ALEX + "Recycle hopper removed.", ALEX + "Storage hopper removed."),
				run("break Alex world 2 64 0", "break Alex world 1 64 0", "break Alex world 5 64 0"));
		assertEquals("{}", config().get("recycleHopper").toString());
		assertEquals("{}", config().get("storageHopper").toString());
	}

	@Test
	void signInventoryGoesToStorageHopper() throws Exception {
		run(HOPPERS);
		run("place Alex SIGN_POST world 0 65 0", "place Alex WALL_SIGN world 1 65 0", "sign Alex world 0 65 0 [recycle]",
				"sign Alex world 1 65 0 Shop", "click Alex world 1 65 0");
		assertEquals("\u00a71[Recycle]", ((Sign) block(0, 65).getState()).getLine(0));
		assertEquals("Shop", ((Sign) block(1, 65).getState()).getLine(0));
		Player alex = console.player("Alex");
		assertNull(alex.getOpenInventory());

		// The 9-slot sign inventory has placeholders in slots 5 to 8, so DIRT put into slot 6 does
		// not replace the placeholder, while slot 0 takes the cobblestone.
		run("click Alex world 0 65 0", "click Bob world 0 65 0", "put Alex 6 DIRT 1", "put Alex 0 COBBLESTONE 3");
		ItemStack[] contents = alex.getOpenInventory().getContents();
		assertEquals(9, contents.length);
		assertEquals(Material.COBBLESTONE, contents[0].getType());
		for (int i = 1; i < 9; i++) {
			assertEquals(i < 5 ? null : "\u00a74\u00a7oPlaceholder Only!",
					i < 5 ? contents[i] : contents[i].getItemMeta().getDisplayName());
		}
		run("close Alex");
		assertEquals(Material.COBBLESTONE, hopper(1)[0].getType());
		assertEquals(3, hopper(1)[0].getAmount());
		assertNull(hopper(1)[1]);

		// What does not fit stays in the sign inventory.
		run("drop STONE 256 world 1 64 0", "click Alex world 0 65 0", "put Alex 0 COBBLESTONE 64");
		// Kept here because closing clears Alex's open inventory, and its contents must be read
		// afterwards.
		Inventory sign = alex.getOpenInventory();
		run("close Alex");
		assertEquals(64, hopper(1)[0].getAmount());
		assertEquals(3, sign.getItem(0).getAmount());
	}

	@Test
	void recycledItemsReachStorageAfterTenTicks() throws Exception {
		run("op Alex", "cmd Alex rc", "place Alex HOPPER world 2 64 0", "drop DIAMOND 2 world 2 64 0", "tick 10");
		assertEquals(2, hopper(2)[0].getAmount());

		// By now 19 ticks have passed and nothing has moved; the twentieth tick moves all 5
		// diamonds (2 plus 3), which fits a transfer every ten ticks.
		run("cmd Alex rs", "place Alex HOPPER world 1 64 0", "drop DIAMOND 3 world 2 64 0", "tick 9");
		assertNull(hopper(1)[0]);
		run("tick 1");
		assertEquals(Material.DIAMOND, hopper(1)[0].getType());
		assertEquals(5, hopper(1)[0].getAmount());
		assertNull(hopper(2)[0]);

		// Slots 1 to 4 fill with stone, so only slot 0 can take diamonds: 59 of the 60 fit on top
		// of the 5, and 1 stays in the recycle hopper.
		run("drop STONE 256 world 1 64 0", "drop DIAMOND 60 world 2 64 0", "tick 10");
		assertEquals(64, hopper(1)[0].getAmount());
		assertEquals(1, hopper(2)[0].getAmount());
	}
}
