// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/** A count of an item with an optional tag; damage and a custom name live in the tag. */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int n) {
        count = n;
    }

    public void m_41769_(int n) {
        count += n;
    }

    public void m_41774_(int n) {
        count -= n;
    }

    public int m_41741_() {
        return m_41720_().maxStackSize;
    }

    public boolean m_41763_() {
        return !m_41619_() && item.maxDamage > 0;
    }

    public int m_41776_() {
        return m_41720_().maxDamage;
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public boolean m_41788_() {
        return tag != null && tag.m_128469_("display").contains("Name");
    }

    public Component m_41786_() {
        // The name is stored and read as plain text in this stub, while the game stores it as a
        // JSON text component and parses it back.
        return m_41788_() ? Component.m_237113_(tag.m_128469_("display").getString("Name"))
                : Component.m_237115_(m_41778_());
    }

    public ItemStack m_41714_(Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        display.putString("Name", name.getString());
        tag.m_128365_("display", display);
        return this;
    }

    public String m_41778_() {
        return m_41720_().getDescriptionId();
    }

    public Optional<TooltipComponent> m_150921_() {
        // Always empty in this stub, while the game asks the item for its tooltip image.
        return Optional.empty();
    }

    /** The item's crafted-by hook; the stand-in's items do nothing on it. */
    public void m_41678_(Level level, Player player, int amount) {
    }

    /** Forge: what is left of this stack after it is used up in crafting or as fuel. */
    public ItemStack getCraftingRemainingItem() {
        Item remainder = m_41720_().m_41469_();
        return remainder == null ? f_41583_ : new ItemStack(remainder);
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack ret = new ItemStack(item, count);
        ret.tag = tag == null ? null : tag.copy();
        return ret;
    }

    public ItemStack split(int amount) {
        int n = Math.min(amount, m_41613_());
        ItemStack ret = m_41777_();
        if (!ret.m_41619_()) {
            ret.m_41764_(n);
        }
        m_41774_(n);
        return n <= 0 ? f_41583_ : ret;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_();
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return m_41656_(a, b) && Objects.equals(a.tag, b.tag);
    }

    /** The tooltip: the name, then the lines that ItemTooltipEvent adds. */
    public List<Component> getTooltipLines(@Nullable Player player) {
        // Only the name goes in before the event is posted; the game's tooltip also carries lines
        // such as enchantments and attribute modifiers ahead of the event.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    public CompoundTag save(CompoundTag out) {
        out.putString("id", String.valueOf(BuiltInRegistries.ITEM.getKey(m_41720_())));
        out.putByte("Count", (byte) m_41613_());
        if (tag != null) {
            out.m_128365_("tag", tag.copy());
        }
        return out;
    }

    public static ItemStack of(CompoundTag in) {
        ItemStack ret = new ItemStack(BuiltInRegistries.ITEM.getValue(new ResourceLocation(in.getString("id"))), in.getByte("Count"));
        if (in.contains("tag")) {
            ret.tag = in.m_128469_("tag").copy();
        }
        return ret.m_41619_() ? f_41583_ : ret;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : m_41613_() + " " + m_41720_() + (tag == null ? "" : " " + tag);
    }
}
