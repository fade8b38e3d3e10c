/*
 * Keeps residue quantities per ResourceLocation as integer hundredths, with a running total in
 * amount that every mutator adjusts alongside the map. Values enter and leave as floats rounded to
 * two decimals. They are saved to a "Residues" NBT compound or a count-prefixed network buffer,
 * and rendered as tooltip lines against FoundryBlockEntity.RESIDUAL_CAPACITY.
 */
package com.pelvolor.foundry.block.entity;

import com.pelvolor.foundry.recipe.FoundryRecipes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FoundryResidues {

	/**
	 * Values are hundredths: 1.234f is stored as 123 and read back as 1.23.
	 */
	private HashMap<ResourceLocation,Integer> map = new HashMap<ResourceLocation,Integer>();
	/**
	 * Sum of all map values in hundredths, kept equal to that sum by put, remove, add and read.
	 */
	private int amount;

	public FoundryResidues() {}

	public FoundryResidues(@Nullable CompoundTag tag) {
		if( tag != null ) {
			read(tag);
		}
	}

	@Nullable
	public Float get(ResourceLocation rl) {
		Integer i = map.get(rl);
		if( i == null ) {
			return null;
		}
		// Converts back from hundredths; a missing key gives null rather than zero.
		return i/100f;
	}

	/*
	 * Return the old value (null is acceptable)
	 */
	@Nullable
	public Float put(ResourceLocation rl, float f) {
		if( f <= 0f ) {
			throw new java.lang.IllegalArgumentException("value=" + f + " must be > 0");
		}
		int newValue = Math.round(f*100f);
		// The new value is added first and the replaced one subtracted after, so overwriting 150
		// with 200 nets amount +50.
		amount += newValue;

		Integer oldValue = map.put(rl, newValue);
		if( oldValue != null ) {
			amount -= oldValue;
			return oldValue/100f;
		}
		return null;
	}

	/*
	 * Return the old value (null is acceptable)
	 */
	@Nullable
	public Float remove(ResourceLocation rl) {
		Integer oldValue = map.get(rl);
		if( oldValue != null ) {
			amount -= oldValue;
			map.remove(rl);
			return oldValue/100f;
		}
		return null;
	}

	/*
	 * Return the variation
	 */
	@Nullable
	public Float add(ResourceLocation rl, float value) {
		Integer oldValue = map.get(rl);
		// newValue may be negative, which subtracts from an existing entry.
		Integer newValue = Math.round(value*100f);

		if( oldValue == null ) {
			if( newValue > 0 ) {
				map.put(rl, newValue);
				amount += newValue;
				return newValue/100f;
			}else {
				return null;
			}
		}

		int sum = oldValue + newValue;
		// A result at or below zero drops the key entirely and reports only what was removed: old
		// 1.5 plus -2.0 gives sum -50, so the entry goes and -1.5 is returned.
		if( sum <= 0 ) {
			amount -= oldValue;
			map.remove(rl);
			return -oldValue/100f;
		}

		map.put(rl, sum);
		amount += newValue;

		return newValue/100f;
	}

	public Set<ResourceLocation> keySet(){
		Set<ResourceLocation> set = map.keySet();
		// Returns a copy so callers can iterate while add or remove changes the map.
		Set<ResourceLocation> ret = new HashSet<ResourceLocation>();
		for( ResourceLocation rl : set ) {
			ret.add(rl);
		}
		return ret;
	}

	public float getAmount() {
		return amount/100f;
	}
	
	public String toString() {
		String s = getClass().getSimpleName() + "[map={";
		for( ResourceLocation rl : map.keySet() ) {
			s += rl + "=" + map.get(rl)/100f + ",";
		}
		if( map.size() >0 ) {
			// Strips the trailing comma left by the loop.
			s = s.substring(0, s.length()-1);
		}
		s += "},amount=" + amount/100f +"]";
		return s;
	}
	
	public void write(CompoundTag tag) {

		// Raccogli i residuidi fonderia
		CompoundTag compoundtag = new CompoundTag();
		map.forEach( (rl, i) -> {
			// Non-positive entries are skipped, and the "Residues" key is written only if
			// something remains.
			if( i > 0 ) { // has some value
				compoundtag.m_128350_(rl.toString(), i/100f);
			}
		});
		if (!compoundtag.m_128456_() ) {
			tag.m_128365_("Residues", compoundtag);
		}
	}

	public void read( CompoundTag tag ) {
		CompoundTag compoundtag = tag.m_128469_("Residues");
		// Replaces the whole state rather than merging, resetting amount to match.
		map = new HashMap<ResourceLocation,Integer>();
		amount = 0;
		for (String s : compoundtag.m_128431_()) { // for each key
			float f = compoundtag.m_128457_(s);
			if( f > 0f ) {
				Integer i = Math.round(f*100f);
				map.put( new ResourceLocation(s), i);
				amount += i;
			}
		}
	}

	public void write(FriendlyByteBuf buffer) {
		// The count is written first so the reader knows how many key/float pairs follow.
		buffer.writeInt(map.size());
		map.forEach((k,v) -> {
			buffer.m_130085_(k);
			buffer.writeFloat(v/100f);
		});		
	}

	public static FoundryResidues read( FriendlyByteBuf buffer ) {
		FoundryResidues ret = new FoundryResidues();
		int len = buffer.readInt();
		while (len-- > 0 ) {
			// Goes through put, which throws for a value of zero or below.
			ret.put( buffer.m_130281_(), buffer.readFloat() );
		}
		return ret;
	}

	public int size() {
		return map.size();
	}

	public void add(FoundryResidues residues) {
		for( ResourceLocation key : residues.keySet() ) {
			Float value = residues.get(key);
			if( value != null ) {
				// Merges entry by entry through add, so summed entries that fall to zero or below
				// are removed.
				add( key, value );
			}
		}
	}

	public boolean isEmpty() {
		// amount/100f is zero only when amount itself is zero.
		return amount/100f == 0f;
	}

	public List<Component> buildTooltip() {
		return buildTooltip( this );
	}

	public static List<Component> buildTooltip( FoundryResidues residues ) {
		List<Component> lines = new ArrayList<Component>();
    	// The title line always comes first, followed by one gray line per residue and a total, or
    	// a single empty line.
    	lines.add(Component.m_237115_("container.tooltip.title"));

    	if( residues.size() > 0 ) {
    		for( ResourceLocation item : residues.keySet() ) {
    			// Each key is shown under the name of the ItemStack that
    			// FoundryRecipes.getItemStack returns for it.
    			ItemStack itemStack = FoundryRecipes.getItemStack( item );
    			Float value = residues.get(item);
    			lines.add(
    					Component.m_237115_(itemStack.m_41778_())
    					.m_7220_(Component.m_237113_( ": " + value))
    					.m_130940_(ChatFormatting.GRAY));
    		}

			// Aggiungi il totale residuidi fonderia
			if( residues.size() > 0) {
				// The total is shown as amount over FoundryBlockEntity.RESIDUAL_CAPACITY, for
				// example 3.5/ followed by that capacity.
				lines.add(
						Component.m_237115_("container.tooltip.total")
						.m_7220_( Component.m_237113_( ": " + residues.getAmount() + "/" + FoundryBlockEntity.RESIDUAL_CAPACITY ) )
						.m_130940_(ChatFormatting.DARK_AQUA));
			}
    	}else {
    		lines.add(
    				Component.m_237115_("container.tooltip.empty")
    				.m_130940_(ChatFormatting.DARK_AQUA));
    	}
		return lines;
	}

}
