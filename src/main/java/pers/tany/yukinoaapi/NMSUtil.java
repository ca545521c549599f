/*
 * Resolves reflective handles to Bukkit server classes, methods and fields once, when the class
 * loads, and stores them in public static fields that callers read directly. The static block
 * first takes the package suffix of the running server class and builds the two package prefixes
 * from it. It then looks up each member, falling back from the suffixed package to flat package
 * names, and from a descriptive method name to one or more alternative names. A lookup whose last
 * fallback throws ends the block, so every field assigned after it stays null, except in the few
 * groups whose failures are swallowed. Finally, each Method that was resolved is made accessible.
 */
package pers.tany.yukinoaapi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;

public class NMSUtil {
    /**
     * Dots are swapped for commas before splitting because String.split takes a regex, where "."
     * would match every character; for a package named org.bukkit.craftbukkit.X the pieces are
     * org, bukkit, craftbukkit, X, and index 3 gives X. A package with fewer than four segments
     * throws here and class initialization fails. This field is declared above the static block so
     * it is already set when getNMSPack and getOBCPack run inside it.
     */
    private static final String version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];

    // 反射API
    public static Field playerConnection; // net.minecraft.server...EntityPlayer 的 playerConnection 属性
    public static Class<?> packetPlayOutChat; // net.minecraft.server...PacketPlayOutChat 类
    public static Method send; // net.minecraft.server...PlayerConnection 的 sendPacket 方法
    public static Method getHandle_Player; // org.bukkit.craftbukkit...CraftPlayer 的 getHandle 方法
    /**
     * Resolved only from the suffixed package, inside the chat group, so it can be null where
     * iChatBaseComponentClass below is set.
     */
    public static Class<?> iChatBaseComponent; // net.minecraft.server...IChatBaseComponent 接口类
    public static Class<?> chatComponentText; // net.minecraft.server...ChatComponentText 类
    public static Class<?> chatMessageType; // net.minecraft.server...ChatMessageType 类
    public static Class<?> nbttagCompoundClass; // net.minecraft.server...NBTTagCompound 类
    public static Class<?> craftItemStack; // org.bukkit.craftbukkit...CraftItemStack 类
    public static Method asNMSCopy; // org.bukkit.craftbukkit...CraftItemStack 的 asNMSCopy 方法
    public static Method save_ItemStack; // net.minecraft.server...ItemStack 的 save 方法
    public static Class<?> nmsItemStackClass; // net.minecraft.server...ItemStack 类
    public static Class<?> minecraftServer; // net.minecraft.server...MinecraftServer 类
    public static Method getServer; // net.minecraft.server...MinecraftServer 的 getServer 方法
    public static Class<?> craftEntityClass; // org.bukkit.craftbukkit...entity.CraftEntity
    public static Class<?> nmsEntityClass; // net.minecraft.server...Entity 类
    public static Method getHandle_Entity; // org.bukkit.craftbukkit...CraftEntity 的 getHandle 方法
    public static Method getSaveID; // net.minecraft.server...Entity 的 getSaveID 方法
    public static Method getName_Entity; // net.minecraft.server...Entity 的 getName 方法
    public static Method getDisplayName_Entity; // net.minecraft.server...Entity 的 getDisplayName 方法
    public static Class<?> mojangsonParser; // net.minecraft.server...MojangsonParser 类
    public static Class<?> nmsItemClass; // net.minecraft.server...Item 类
    public static Method parse; // net.minecraft.server...MojangsonParser 的 parse 方法
    public static Method setTag; // net.minecraft.server...ItemStack 的 setTag 方法
    public static Method load_ItemStack; // net.minecraft.server...ItemStack 的 load 方法
    public static Method asBukkitCopy; // org.bukkit.craftbukkit...CraftItemStack 的 asBukkitCopy 方法
    public static Method save_Entity; // net.minecraft.server...Entity 的 save 方法
    /**
     * Holds whichever of f, e or load exists first on the entity class, each taking a compound
     * tag.
     */
    public static Method setNbttagCompound; // net.minecraft.server...Entity 的 f 方法
    public static Class<?> craftServerClass; // org.bukkit.craftbukkit...CraftServer 类
    public static Method getEntity; // org.bukkit.craftbukkit...CraftEntity 的 getEntity 方法
    public static Class<?> craftWorldClass; // org.bukkit.craftbukkit...CraftWorld 类
    public static Method getHandle_Word; // org.bukkit.craftbukkit...CraftWorld 的 getHandle 方法
    public static Class<?> nmsWorldClass; // net.minecraft.server...World 类
    public static Class<?> tileEntityClass; // net.minecraft.server...TileEntity 类
    public static Class<?> blockPositionClass; // net.minecraft.server...BlockPosition 类
    public static Method getTileEntity; // net.minecraft.server...World 的 getTileEntity 方法
    public static Method save_Block; // net.minecraft.server...TileEntity 的 save 方法
    public static Method load_Block; // net.minecraft.server...TileEntity 的 load 方法
    public static Method setData; // org.bukkit.craftbukkit...CraftBlock 的 setData 方法
    public static Class<?> craftBlockClass; // org.bukkit.craftbukkit...CraftBlock 类
    public static Method setTileEntity; // net.minecraft.server...World 的 setTileEntity 方法
    /**
     * Looked up separately from iChatBaseComponent, with a fallback to the flat package, so it can
     * resolve when that field cannot.
     */
    public static Class<?> iChatBaseComponentClass; // net.minecraft.server...IChatBaseComponent 接口类
    public static Method getString_IChatBaseComponent; // net.minecraft.server...IChatBaseComponent 的 getString 方法
    public static Method getName_ItemStack; // net.minecraft.server...ItemStack 的 getName 方法
    public static Method getItem; // net.minecraft.server...ItemStack 的 getItem 方法
    public static Method getName_Item; // net.minecraft.server...Item 的 getName 方法
    public static Class<?> craftEnchantmentClass; // org.bukkit.craftbukkit...enchantments.CraftEnchantment 类
    public static Class<?> nmsEnchantmentClass; // net.minecraft.server...Enchantment 类
    public static Method getHandle_Enchantment; // org.bukkit.craftbukkit...enchantments.CraftEnchantment 的 getHandle 方法
    /**
     * Takes an int argument; which name it holds depends on the branch taken for
     * getHandle_Enchantment.
     */
    public static Method getName_Enchantment; // net.minecraft.server...Enchantment 的 *getName 方法
    /**
     * Set only when the getHandle or d lookup for enchantments fails; it is a Field, so the
     * accessibility loop at the end does not touch it.
     */
    public static Field target; // org.bukkit.craftbukkit...enchantments.CraftEnchantment 的 target 属性

    static {
        // This outer try catches anything an inner fallback lets through; it prints the trace and
        // lets class loading finish, leaving the rest of the fields null.
        try {
            // Failures in this chat group are ignored silently, and fields assigned before the
            // failing line keep their values; nothing later in the block reads these fields.
            try {
                playerConnection = Class.forName(getNMSPack() + ".EntityPlayer").getField("playerConnection");
                packetPlayOutChat = Class.forName(getNMSPack() + ".PacketPlayOutChat");
                // getDeclaredMethod matches exact parameter types, so the parameter must be the
                // Packet type itself rather than a concrete packet class.
                send = Class.forName(getNMSPack() + ".PlayerConnection").getDeclaredMethod("sendPacket", Class.forName(getNMSPack() + ".Packet"));
                getHandle_Player = Class.forName(getOBCPack() + ".entity.CraftPlayer").getDeclaredMethod("getHandle");
                iChatBaseComponent = Class.forName(getNMSPack() + ".IChatBaseComponent");
                chatComponentText = Class.forName(getNMSPack() + ".ChatComponentText");
                chatMessageType = Class.forName(getNMSPack() + ".ChatMessageType");
            } catch (Exception ignored) {
            }
            // CraftItemStack is looked up first, so when the fallback runs because a later class
            // is missing, craftItemStack is already set and only the two flat names are needed.
            try {
                craftItemStack = Class.forName(getOBCPack() + ".inventory.CraftItemStack");
                nbttagCompoundClass = Class.forName(getNMSPack() + ".NBTTagCompound");
                nmsItemStackClass = Class.forName(getNMSPack() + ".ItemStack");
            } catch (ClassNotFoundException | SecurityException e) {
                nbttagCompoundClass = Class.forName("net.minecraft.nbt.NBTTagCompound");
                nmsItemStackClass = Class.forName("net.minecraft.world.item.ItemStack");
            }
            // Needs craftItemStack from the group above; if it is still null this line throws and
            // the outer catch ends the block.
            asNMSCopy = craftItemStack.getDeclaredMethod("asNMSCopy", ItemStack.class);
            try {
                // getDeclaredMethod finds only methods declared on that class itself, not
                // inherited ones; if save is absent, the same signature is tried under the name b.
                save_ItemStack = nmsItemStackClass.getDeclaredMethod("save", nbttagCompoundClass);
            } catch (NoSuchMethodException | SecurityException e) {
                save_ItemStack = nmsItemStackClass.getDeclaredMethod("b", nbttagCompoundClass);
            }
            try {
                minecraftServer = Class.forName(getNMSPack() + ".MinecraftServer");
            } catch (ClassNotFoundException | SecurityException e) {
                minecraftServer = Class.forName("net.minecraft.server.MinecraftServer");
            }
            // There is no fallback here, so a missing getServer method ends the block.
            getServer = minecraftServer.getDeclaredMethod("getServer");
            craftEntityClass = Class.forName(getOBCPack() + ".entity.CraftEntity");
            getHandle_Entity = craftEntityClass.getDeclaredMethod("getHandle");
            try {
                nmsEntityClass = Class.forName(getNMSPack() + ".Entity");
            } catch (ClassNotFoundException e) {
                nmsEntityClass = Class.forName("net.minecraft.world.entity.Entity");
            }
            try {
                // The entity save and the handlers below all take the compound tag type, so
                // nbttagCompoundClass must already be resolved.
                save_Entity = nmsEntityClass.getDeclaredMethod("save", nbttagCompoundClass);
            } catch (Exception ignored) {
                save_Entity = nmsEntityClass.getDeclaredMethod("e", nbttagCompoundClass);
            }
            try {
                getName_Entity = nmsEntityClass.getDeclaredMethod("getName");
            } catch (NoSuchMethodException ignored) {
                getName_Entity = nmsEntityClass.getDeclaredMethod("cq");
            }
            try {
                getDisplayName_Entity = nmsEntityClass.getDeclaredMethod("getDisplayName");
            } catch (Exception ignored) {
                getDisplayName_Entity = nmsEntityClass.getDeclaredMethod("C_");
            }
            try {
                getSaveID = nmsEntityClass.getDeclaredMethod("getSaveID");
            } catch (Exception ignored) {
                getSaveID = nmsEntityClass.getDeclaredMethod("bn");
            }
            try {
                mojangsonParser = Class.forName(getNMSPack() + ".MojangsonParser");
                nmsItemClass = Class.forName(getNMSPack() + ".Item");
            } catch (ClassNotFoundException ignored) {
                mojangsonParser = Class.forName("net.minecraft.nbt.MojangsonParser");
                nmsItemClass = Class.forName("net.minecraft.world.item.Item");
            }
            try {
                // Parses a string into a compound tag; the name a is the fallback with the same
                // String parameter.
                parse = mojangsonParser.getDeclaredMethod("parse", String.class);
            } catch (NoSuchMethodException ignored) {
                parse = mojangsonParser.getDeclaredMethod("a", String.class);
            }
            try {
                setTag = nmsItemStackClass.getDeclaredMethod("setTag", nbttagCompoundClass);
            } catch (NoSuchMethodException ignored) {
                setTag = nmsItemStackClass.getDeclaredMethod("c", nbttagCompoundClass);
            }
            try {
                // Three names are tried in order, load, then c, then a; the first that exists with
                // a compound tag parameter wins.
                load_ItemStack = nmsItemStackClass.getDeclaredMethod("load", nbttagCompoundClass);
            } catch (Exception ignored) {
                try {
                    load_ItemStack = nmsItemStackClass.getDeclaredMethod("c", nbttagCompoundClass);
                } catch (Exception ignored1) {
                    load_ItemStack = nmsItemStackClass.getDeclaredMethod("a", nbttagCompoundClass);
                }
            }
            asBukkitCopy = craftItemStack.getDeclaredMethod("asBukkitCopy", nmsItemStackClass);
            try {
                // The order matters: f is tried before e, and e is also the fallback name for
                // save_Entity above, so both fields can end up holding the same method.
                setNbttagCompound = nmsEntityClass.getDeclaredMethod("f", nbttagCompoundClass);
            } catch (Exception ignored) {
                try {
                    setNbttagCompound = nmsEntityClass.getDeclaredMethod("e", nbttagCompoundClass);
                } catch (Exception ignored1) {
                    setNbttagCompound = nmsEntityClass.getDeclaredMethod("load", nbttagCompoundClass);
                }
            }
            craftServerClass = Class.forName(getOBCPack() + ".CraftServer");
            // Needs craftServerClass from the line above and nmsEntityClass; the method takes a
            // CraftServer and an entity handle.
            getEntity = craftEntityClass.getDeclaredMethod("getEntity", craftServerClass, nmsEntityClass);
            craftWorldClass = Class.forName(getOBCPack() + ".CraftWorld");
            getHandle_Word = craftWorldClass.getDeclaredMethod("getHandle");
            try {
                nmsWorldClass = Class.forName(getNMSPack() + ".World");
                tileEntityClass = Class.forName(getNMSPack() + ".TileEntity");
            } catch (ClassNotFoundException ignored) {
                nmsWorldClass = Class.forName("net.minecraft.world.level.World");
                tileEntityClass = Class.forName("net.minecraft.world.level.block.entity.TileEntity");
            }
            // Three tiers: block-position signatures, then separate int x, y, z signatures, then
            // the names c_ and a. In the last tier setTileEntity takes only the block entity, so
            // callers must pass arguments that match the tier that resolved.
            try {
                try {
                    blockPositionClass = Class.forName(getNMSPack() + ".BlockPosition");
                } catch (ClassNotFoundException ignored) {
                    blockPositionClass = Class.forName("net.minecraft.core.BlockPosition");
                }
                getTileEntity = nmsWorldClass.getDeclaredMethod("getTileEntity", blockPositionClass);
                setTileEntity = nmsWorldClass.getDeclaredMethod("setTileEntity", blockPositionClass, tileEntityClass);
            } catch (Exception ignored) {
                try {
                    getTileEntity = nmsWorldClass.getDeclaredMethod("getTileEntity", int.class, int.class, int.class);
                    setTileEntity = nmsWorldClass.getDeclaredMethod("setTileEntity", int.class, int.class, int.class, tileEntityClass);
                } catch (NoSuchMethodException e) {
                    getTileEntity = nmsWorldClass.getDeclaredMethod("c_", blockPositionClass);
                    setTileEntity = nmsWorldClass.getDeclaredMethod("a", tileEntityClass);
                }
            }
            try {
                save_Block = tileEntityClass.getDeclaredMethod("save", nbttagCompoundClass);
            } catch (Exception ignored) {
                save_Block = tileEntityClass.getDeclaredMethod("b", nbttagCompoundClass);
            }
            try {
                load_Block = tileEntityClass.getDeclaredMethod("load", nbttagCompoundClass);
            } catch (Exception ignored) {
                try {
                    load_Block = tileEntityClass.getDeclaredMethod("a", nbttagCompoundClass);
                } catch (Exception ignored1) {
                    // The last fallback builds IBlockData from the suffixed package, so it
                    // resolves only where that package exists.
                    load_Block = tileEntityClass.getDeclaredMethod("load", Class.forName(getNMSPack() + ".IBlockData"), nbttagCompoundClass);
                }
            }
            craftBlockClass = Class.forName(getOBCPack() + ".block.CraftBlock");
            // Needs an exact byte parameter; with no fallback, a server without it ends the block
            // here.
            setData = craftBlockClass.getDeclaredMethod("setData", byte.class);
            try {
                getName_ItemStack = nmsItemStackClass.getDeclaredMethod("getName");
            } catch (Exception ignored) {
                getName_ItemStack = nmsItemStackClass.getDeclaredMethod("p");
            }
            try {
                // The no-argument c is tried before getItem, so on a server where both exist, c is
                // the one stored.
                getItem = nmsItemStackClass.getDeclaredMethod("c");
            } catch (NoSuchMethodException | SecurityException e) {
                try {
                    getItem = nmsItemStackClass.getDeclaredMethod("getItem");
                } catch (NoSuchMethodException | SecurityException ignored) {
                    getItem = nmsItemStackClass.getDeclaredMethod("o");
                }
            }
            try {
                iChatBaseComponentClass = Class.forName(getNMSPack() + ".IChatBaseComponent");
            } catch (Exception ignored) {
                iChatBaseComponentClass = Class.forName("net.minecraft.network.chat.IChatBaseComponent");
            }
            // A failure here is ignored and leaves the field null; the block goes on.
            try {
                getString_IChatBaseComponent = iChatBaseComponentClass.getDeclaredMethod("getString");
            } catch (NoSuchMethodException | SecurityException e) {
            }
            // If both h and m are missing, the field stays null and the block goes on.
            try {
                getName_Item = nmsItemClass.getDeclaredMethod("h", nmsItemStackClass);
            } catch (NoSuchMethodException | SecurityException e) {
                try {
                    getName_Item = nmsItemClass.getDeclaredMethod("m", nmsItemStackClass);
                } catch (NoSuchMethodException | SecurityException ignored) {
                }
            }
            craftEnchantmentClass = Class.forName(getOBCPack() + ".enchantments.CraftEnchantment");
            try {
                nmsEnchantmentClass = Class.forName(getNMSPack() + ".Enchantment");
            } catch (ClassNotFoundException ignored) {
                nmsEnchantmentClass = Class.forName("net.minecraft.world.item.enchantment.Enchantment");
            }
            // If getHandle resolves but d does not, getHandle_Enchantment stays set while target
            // and c are also filled, so both fields can be non-null.
            try {
                getHandle_Enchantment = craftEnchantmentClass.getDeclaredMethod("getHandle");
                getName_Enchantment = nmsEnchantmentClass.getDeclaredMethod("d", int.class);
            } catch (Exception ignored) {
                target = craftEnchantmentClass.getDeclaredField("target");
                getName_Enchantment = nmsEnchantmentClass.getDeclaredMethod("c", int.class);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Runs after the try, so methods resolved before any failure are still made accessible;
        // getFields lists only public fields, which leaves out the private version.
        for (Field field : NMSUtil.class.getFields()) {
            try {
                // For a static field, the object passed to get is ignored; null entries fail
                // instanceof and are skipped.
                if (field.get(NMSUtil.class) instanceof Method) {
                    Method method = (Method) field.get(NMSUtil.class);
                    method.setAccessible(true);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getVersion() {
        return version;
    }

    @Nonnull
    public static String getNMSPack() {
        // Gives the suffixed package prefix used by every first-choice lookup; with suffix X it
        // returns net.minecraft.server.X.
        return "net.minecraft.server." + version;
    }

    @Nonnull
    public static String getOBCPack() {
        // Gives the suffixed Bukkit implementation package that all Craft class lookups use, with
        // no flat fallback; with suffix X it returns org.bukkit.craftbukkit.X.
        return "org.bukkit.craftbukkit." + version;
    }
}
