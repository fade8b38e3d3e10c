/*
 * Implements a command named "foundry" (alias "fnd") whose only action, "list", gathers the item
 * keys from SlotFoundryInput's per-item tables, drops those failing the flags or filter terms,
 * sorts the rest case-insensitively and prints each through SlotFoundryInput.printKey. Equality,
 * hashing and ordering all rest on the command name.
 */
package com.pelvolor.foundry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;

public class CommandFoundry implements ICommand{

	private static final String name = "foundry";
	/**
	 * Static list shared by every instance; the static block fills it once and func_71514_a
	 * returns this same list.
	 */
	private static final List aliases = new ArrayList();

	static {
		aliases.add("fnd");
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Depends only on the name, so it agrees with equals, which compares names for ICommand
		// objects.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (obj instanceof ICommand){
			// Any ICommand with the same name counts as equal, whatever its class.
			return func_71517_b().equals(((ICommand)obj).func_71517_b());
		}else if (getClass() != obj.getClass())
			return false;
		return true;
	}

	public int compareTo(Object obj) {
		if (this == obj)
			return 0;
		if (obj == null)
			return Integer.MIN_VALUE;
		if (obj instanceof ICommand){
			return func_71517_b().compareTo(((ICommand)obj).func_71517_b());
		}else if (getClass() != obj.getClass())
			return Integer.MIN_VALUE;
		return 0;
	}

	@Override
	public String func_71517_b() {
		return name;
	}

	@Override
	public String func_71518_a(ICommandSender sender){
		return "foundry list [-f][-p][item...]";
	}
	
	/**
     * Returns a List of aliases for the command
     */
    public List func_71514_a() {
        return aliases;
    }
	
	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
			throws CommandException {
		String cmd = null;
		boolean fire = false;
		boolean powder = false;
		Vector<String> filter = new Vector<String>();
		// args[0] picks the subcommand; each later argument is a flag or a filter term. Example:
		// "list -f Iron" sets fire and adds the term "iron".
		if(args!=null && args.length>0){
			cmd=args[0];
			if(args.length>1){
				for(int i=1; i<args.length; i++){
					if("-fire".equals(args[i])){
						fire=true;
					}else if("-powder".equals(args[i])){
						powder=true;
					}else if("-f".equals(args[i])){
						fire=true;
					}else if("-p".equals(args[i])){
						powder=true;
					}else{
						// item names are compared in lower case
						filter.add(args[i].toLowerCase());
					}
				}
			}
		}
		if("list".equals(cmd)){
			Vector<ItemStackKey> keyv = new Vector<ItemStackKey>();
			Enumeration<ItemStackKey> keys = SlotFoundryInput.materialiPerItem.keys();
			while(keys.hasMoreElements()){
				ItemStackKey key=keys.nextElement();
				Hashtable<ItemStackKey, Float> materiali=SlotFoundryInput.materialiPerItem.get(key);
				Float fuoco=SlotFoundryInput.fuocoPerItem.get(key);
				Float polvere=SlotFoundryInput.polverePerItem.get(key);
				// With the fire flag, items whose fire value is missing or not positive are
				// skipped; the powder check below works the same way, and both flags together
				// require both values.
				if(fire && (fuoco==null || fuoco<=0)){
					continue;
				}
				if(powder && (polvere==null || polvere<=0)){
					continue;
				}
				boolean match = false;
				// No filter terms means every item left matches; otherwise one term found anywhere
				// in the key's lower-case text is enough.
				if(filter.size()==0){
					match = true;
				}else{
					for(int i=0; i<filter.size(); i++){
						if(key.toString().toLowerCase().indexOf(filter.elementAt(i))!=-1){
							match = true;
							break;
						}
					}
				}
				// also match items whose materials fit the filter
				if(! match){
					// Second pass over the keys of this item's materials table, stopping at the
					// first term that hits.
					Enumeration<ItemStackKey> keys2 = materiali.keys();
					while(keys2.hasMoreElements() && !match){
						ItemStackKey key2 = keys2.nextElement();
						for(int i=0; i<filter.size(); i++){
							if(key2.toString().toLowerCase().indexOf(filter.elementAt(i))!=-1){
								match = true;
								break;
							}
						}
					}
				}
				if(match){
					keyv.add(key);
				}
			}
			Collections.sort(keyv, new Comparator<ItemStackKey>() {
				public int compare(ItemStackKey o1, ItemStackKey o2) {
					return o1.toString().compareToIgnoreCase(o2.toString());
				}
			});
			// The message ends with "." when nothing matched and ":" before the list otherwise.
			System.out.println("Foundry list - found "+keyv.size()+" matching items"+(keyv.size()==0?".":":"));
			for(int i=0; i<keyv.size(); i++){
				ItemStackKey itemStackKey = keyv.elementAt(i);
				// The position in the sorted list is passed along with the key.
				SlotFoundryInput.printKey(itemStackKey, i);
			}
		}else{
			// Null is passed because the shown usage method never reads the sender.
			System.err.println("Usage: "+func_71518_a(null));
		}
	}

	private String[] getDescr(ItemStackKey key){
		return null;
	}
	
	
	@Override
	public boolean func_71519_b(ICommandSender sender) {
		// Returns true for every sender.
		return true;
	}

	@Override
	public List func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
		// Returns null for all input; no suggestions are built.
		return null;
	}

	@Override
	public boolean func_82358_a(String[] args, int index) {
		return false;
	}
}
