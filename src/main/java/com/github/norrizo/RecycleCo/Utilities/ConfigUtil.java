/*
 * Persists the plugin's hopper block locations in its FileConfiguration and reads
 * colour-translated message strings from it. Recycle hoppers are stored as sections under
 * "recycleHopper", keyed "can" plus a counter kept in the top-level "iter" key. The single storage
 * hopper sits under "storageHopper.stor1". Each location is four keys: a world name plus x, y and
 * z as doubles, turned back into a Location by looking the world up on the server. The add, remove
 * and iter methods save and then reload the config, so later reads see what was written.
 */
package com.github.norrizo.RecycleCo.Utilities;

import com.github.norrizo.RecycleCo.RecycleCo;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.configuration.file.FileConfiguration;

public class ConfigUtil {


    private RecycleCo plugin;
    private String storageHopperPath = "storageHopper";
    /**
     * Ends with a dot so leaf keys can be appended directly; removeStorageHopper strips that dot
     * to address the section itself.
     */
    private String stor1Path = storageHopperPath + "." + "stor1" + ".";
    private String recycleHopperPath = "recycleHopper";


    public ConfigUtil(RecycleCo plugin) {
        this.plugin = plugin;
    }

    public FileConfiguration getConfig() {
        return plugin.getConfig();
    }

    public Server getServer() {
        return plugin.getServer();
    }

    public void saveConfig() {
        plugin.saveConfig();
    }

    public void reloadConfig() {
        plugin.reloadConfig();
    }








    //recycle hopper method




    //gets the locations of all recycle hoppers, empty if none are stored
    public ArrayList<Location> getRecycleHopperLocations() {
        ArrayList<Location> hoppers = new ArrayList<Location>();
        try {
            // When no "recycleHopper" section exists, getConfigurationSection returns null, and
            // the NullPointerException caught below turns that into the empty list.
            for (String hopperID : getConfig().getConfigurationSection(recycleHopperPath).getKeys(false)) {
                String basePath = recycleHopperPath + "." + hopperID + ".";
                String worldPath = basePath + "world";
                String xPath = basePath + "x";
                String yPath = basePath + "y";
                String zPath = basePath + "z";
                // Coordinates are stored as whole-number doubles with no yaw or pitch, so the
                // rebuilt Location can equal a block's own getLocation().
                hoppers.add(new Location(getServer().getWorld(getConfig().getString(worldPath)), getConfig().getDouble(xPath), getConfig().getDouble(yPath), getConfig().getDouble(zPath)));
            }
            return hoppers;
        }
        catch (NullPointerException e) {
            return hoppers;
        }
    }

    //gets all hoppers that are on recycle list
    public ArrayList<String> getRecycleHoppers() {
        ArrayList<String> hoppers = new ArrayList<String>();
        // Returns the section keys themselves, such as "can3", which removeRecycleHopper uses to
        // build paths.
        for (String hopperID : getConfig().getConfigurationSection(recycleHopperPath).getKeys(false)) {
            hoppers.add(hopperID);
        }
        return hoppers;
    }

    //checks if given block is on recycle list, returns false if not
    public boolean isRecycleHopper(Block block) {
        // Rebuilds every stored location on each call, so the cost grows with the number of
        // recycle hoppers.
        return getRecycleHopperLocations().contains(block.getLocation());
    }

    //add given hopper to recycle List
    public void addRecycleHopper(Block block) {
        // Example: with iter at 4 the hopper is written under recycleHopper.can5 and iter() then
        // raises iter to 5; the counter only grows, so removed keys are never reused.
        int currentIter = getIter() + 1;
        String currentPath = recycleHopperPath + "." + "can" + currentIter + ".";
        FileConfiguration config = getConfig();
        config.set(currentPath + "world", block.getWorld().getName());
        config.set(currentPath + "x", (double) block.getX());
        config.set(currentPath + "y", (double) block.getY());
        config.set(currentPath + "z", (double) block.getZ());
        // iter() saves and reloads, which also writes the location keys set above; the following
        // save and reload repeat that.
        iter();
        saveConfig();
        reloadConfig();
    }

    //remove given hopper from recycle list
    public void removeRecycleHopper(Block block) {
        for (String path : getRecycleHoppers()) {
            // Every entry whose location matches is cleared, so duplicate registrations of one
            // block are removed together.
            if (block.getLocation().equals(getLocation(recycleHopperPath + "." + path + "."))) {
                // Clears the four leaf keys, then the next line nulls the "canN" node itself so no
                // empty section is left behind.
                resetPath(recycleHopperPath + "." + path + ".");
                getConfig().set(recycleHopperPath + "." + path, null);
            }
        }
        saveConfig();
        reloadConfig();
    }

    //get location from given path
    private Location getLocation(String path) {
        // The path must end with a dot, e.g. "recycleHopper.can2.".
        return new Location(getServer().getWorld(getConfig().getString(path + "world")), getConfig().getDouble(path + "x"), getConfig().getDouble(path + "y"), getConfig().getDouble(path +"z"));
    }

    //Storage Hopper Methods



    //get the location of the storage hopper from file
    public Location getStorageHopperLocation() {
        // Returns the first key found under the section; only "stor1" is written, and null comes
        // back when the section has no keys.
        for (String hopperID : getConfig().getConfigurationSection(storageHopperPath).getKeys(false)) {
            String basePath = storageHopperPath + "." + hopperID + ".";
            String worldPath = basePath + "world";
            String xPath = basePath + "x";
            String yPath = basePath + "y";
            String zPath = basePath + "z";
            return new Location(getServer().getWorld(getConfig().getString(worldPath)), getConfig().getDouble(xPath), getConfig().getDouble(yPath), getConfig().getDouble(zPath));
        }
        return null;
    }

    //get the storage Hopper as Hopper
    public Hopper getStorageHopper() {
        // Needs a stored location whose block is still a hopper; otherwise the cast throws.
        return (Hopper) getStorageHopperLocation().getBlock().getState();
    }

    //is the given block the storage hopper
    public boolean isStorageHopper(Block block) {
        return block.getLocation().equals(getStorageHopperLocation());
    }

    //store given block as the storage hopper
    public void addStorageHopper(Block block) {
        // The path is fixed, so this overwrites any earlier storage hopper and only one is ever
        // kept.
        FileConfiguration config = getConfig();
        config.set(stor1Path + "world", block.getWorld().getName());
        config.set(stor1Path + "x", (double) block.getX());
        config.set(stor1Path + "y", (double) block.getY());
        config.set(stor1Path + "z", (double) block.getZ());
        saveConfig();
        reloadConfig();
    }

    //remove the storage hopper from file
    public void removeStorageHopper(Block block) {
        resetPath(stor1Path);
        // "storageHopper.stor1." minus its last character gives "storageHopper.stor1".
        getConfig().set(stor1Path.substring(0, stor1Path.length() - 1), null);
        saveConfig();
        reloadConfig();
    }

    //clear the location values under given path
    public void resetPath(String path) {
        // Does not save; callers save and reload afterwards.
        getConfig().set(path + "world", null);
        getConfig().set(path + "x", null);
        getConfig().set(path + "y", null);
        getConfig().set(path + "z", null);
    }

    public boolean isStorageHopperSet() {
        // Only the world key is checked as the marker that a storage hopper was stored.
        if (getConfig().get(stor1Path + "world") == null) {
            return false;
        } else {
            return true;
        }
    }

    //iter methods


    //iterate iter in config file
    public void iter() {
        getConfig().set("iter", getIter() + 1);
        saveConfig();
        reloadConfig();
    }

    //get current iter value from config file
    public int getIter() {
        // getInt yields 0 when the key is absent, so the first recycle hopper becomes can1.
        return getConfig().getInt("iter");
    }

    public String getPluginPrefix() {
        // '&' colour codes are translated, so "&aReady" becomes "Ready" shown in green.
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
    }

    public String getStorageBlockPlaceMessage() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("storagePlace"));
    }

    public String getRecycleBlockPlaceMessage() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("recyclePlace"));
    }

    public String getStorageBlockDestroyMessage() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("storageDestroy"));
    }

    public String getRecycleBlockDestroyMessage() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("recycleDestroy"));
    }

    public String getSignLine() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("uncoloredsign"));
    }

    public String getSignColoredLine() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("sign"));
    }

    public String getPlaceError() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("placeError"));
    }

    public String getPermissionError() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("permissionError"));
    }

    public String getRecycleWaiting() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("recycleWaiting"));
    }
    public String getStorageWaiting() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("storageWaiting"));
    }

    public String getRecycleCancelled() {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("cancel"));
    }

}
