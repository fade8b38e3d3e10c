/*
 * Copies the foundry's item tables and its fire-items-as-fuel flag into a network message, and on
 * receipt replaces the static fields in FoundryRecipes and ModFoundry with the decoded values.
 * toBytes and fromBytes must keep the same order: two flat tables, the nested table, then the
 * boolean.
 */
package com.pelvolor.foundry;

import io.netty.buffer.ByteBuf;

import java.util.Hashtable;
import java.util.Iterator;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class FoundryConfigMessage implements IMessage {
	
	/**
	 * Reads an int count and then that many id-string and float pairs; the float is read before
	 * the key is built, so a failing createKey drops only that entry and the buffer stays aligned.
	 */
	public static Hashtable<ItemStackKey,Float> readTable(ByteBuf buf){
		Hashtable<ItemStackKey,Float> ret=new Hashtable<ItemStackKey,Float>();
		int size=buf.readInt();
		for(int i=0;i<size;i++){
			try{
				String idString=ByteBufUtils.readUTF8String(buf);
					Float value=buf.readFloat();
				ItemStackKey key=ItemStackKey.createKey(idString);
					ret.put(key, value);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Writes the layout readTable expects: the size, then each key's id string and its float.
	 */
	public static void writeTable(Hashtable<ItemStackKey,Float> table,ByteBuf buf){
		buf.writeInt(table.size());
		Iterator<ItemStackKey> iterator=table.keySet().iterator();
		while(iterator.hasNext()){
			ItemStackKey key=iterator.next();
			Float value=table.get(key);
			try {
				ByteBufUtils.writeUTF8String(buf,key.getIdString());
				buf.writeFloat(value);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// Decoding assigns the static fields directly, so receiving the message applies the
		// configuration.
		FoundryRecipes.resaPerItem=readTable(buf);
		FoundryRecipes.fuocoPerItem=readTable(buf);
		int size=buf.readInt();
		// Kept local and assigned only after every entry is read.
		Hashtable<ItemStackKey,Hashtable<ItemStackKey,Float>> tmp=new Hashtable<ItemStackKey,Hashtable<ItemStackKey,Float>>();
		for(int i=0;i<size;i++){
			String idString=ByteBufUtils.readUTF8String(buf);
			try{
				Hashtable<ItemStackKey,Float> value=readTable(buf);
				ItemStackKey key=ItemStackKey.createKey(idString);
				tmp.put(key, value);
			}catch(Exception e){
				e.printStackTrace();
			}

		}
		FoundryRecipes.materialiPerItem=tmp;
		ModFoundry.useFireItemsAsFuel=buf.readBoolean();
		
	}

	@Override
	public void toBytes(ByteBuf buf) {
		writeTable(FoundryRecipes.resaPerItem,buf);
		writeTable(FoundryRecipes.fuocoPerItem,buf);
		buf.writeInt(FoundryRecipes.materialiPerItem.size());
		Iterator<ItemStackKey> iterator=FoundryRecipes.materialiPerItem.keySet().iterator();
		while(iterator.hasNext()){
			try {
				ItemStackKey key=iterator.next();
				ByteBufUtils.writeUTF8String(buf,key.getIdString());
				Hashtable<ItemStackKey,Float> value=FoundryRecipes.materialiPerItem.get(key);
				writeTable(value,buf);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		buf.writeBoolean(ModFoundry.useFireItemsAsFuel);
		
	}
	
/**
 * Returns null, so no reply is sent; the values were already applied in fromBytes.
 */
public static class Handler implements IMessageHandler<FoundryConfigMessage, IMessage> {

		@Override
		public IMessage onMessage(FoundryConfigMessage message, MessageContext ctx) {
			return null;
		}

	}
}
