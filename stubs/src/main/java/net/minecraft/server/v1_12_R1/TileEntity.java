// Stand-in for the game's TileEntity, not the real server: its state is its NBT compound.
package net.minecraft.server.v1_12_R1;

public class TileEntity {
    private final NBTTagCompound state = new NBTTagCompound();

    public NBTTagCompound save(NBTTagCompound tag) {
        tag.merge(state.copy());
        return tag;
    }

    public void load(NBTTagCompound tag) {
        state.merge(tag.copy());
    }
}
