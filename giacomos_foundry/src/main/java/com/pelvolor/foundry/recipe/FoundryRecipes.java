/*
 * Builds per-item tables at load time by walking the game's recipes: recovered base materials,
 * fire, explosive and experience values. From those tables it assembles the foundry recipe map
 * that the public getters read. init must run before any getter: it gathers recipes per source
 * item, then furnace-derived yields, then fills the other tables through memoized recursive walks,
 * then builds foundryRecipes, purges empty entries and prints every table to a log file. All state
 * is static and shared, and several tables are the same map objects held by FoundryConfig, so
 * entries added here land there too. With scanning disabled the walks are skipped and
 * foundryRecipes comes from configuration only.
 */
package com.pelvolor.foundry.recipe;

import com.mojang.logging.LogUtils;
import com.pelvolor.foundry.config.FoundryConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public class FoundryRecipes {
	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * Items that count as recyclable base materials, each mapped to a yield recipe; it holds
	 * configuration entries plus results of recipes of type f_44109_, and presence of a key is
	 * what isRecyclable checks.
	 */
	public static HashMap<ResourceLocation, FoundryRecipe> resaPerItem;

	/**
	 * For each item, the base materials and amounts recovered from it; base materials themselves
	 * map to an empty map. It is created only when scanning is enabled.
	 */
	private static HashMap<ResourceLocation, HashMap<ResourceLocation, Float>> materialiPerItem;

	/**
	 * Fire value per item: a scaled burn time, or the sum over the ingredients of one recipe.
	 */
	private	static HashMap<ResourceLocation, Float> fuocoPerItem;

	private	static HashMap<ResourceLocation, Float> esperienzaPerItem;

	private	static HashMap<ResourceLocation, Float> esplosivoPerItem;

	/**
	 * Source item key to the set of FoundryRecipe objects whose source is that item; a
	 * configuration entry replaces the whole set for its key.
	 */
	private	static HashMap<ResourceLocation, Set<FoundryRecipe>> recipes;

	/**
	 * Final lookup served by getFoundryRecipe; it is only filled once init has run.
	 */
	public static HashMap<ResourceLocation, FoundryRecipe> foundryRecipes;

	/**
	 * Starts as System.err so logging works before initLog; closeLog uses this identity to decide
	 * whether there is a file to close.
	 */
	private static PrintStream log = System.err;

	/**
	 * Opens ./logs/giacomos_foundry.log relative to the working directory, truncating it on each
	 * call, with autoflush on; if the directory or stream cannot be created, log keeps its
	 * previous target.
	 */
	private static void initLog() {
		File dir = new File("./logs/");
		if (! dir.exists())
			dir.mkdirs();
		if (dir.exists()) {
			try {
				File f = new File(dir , "giacomos_foundry.log");
				FileOutputStream fos = new FileOutputStream(f);
				log = new PrintStream(fos, true, "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only a stream that initLog opened is closed; System.err is never closed here.
	 */
	public static void closeLog() {
		if (log != System.err) {
			log.flush();
			log.close();
		}
	}

	/**
	 * Step order matters: materials, fire, explosive and experience read recipes and resaPerItem,
	 * experience also seeds from the yields' experience, and initFoundryRecipes reads all four
	 * tables.
	 */
	public static void init(RecipeManager recipeManager, RegistryAccess registryAccess){
		initLog();
		log.println("########## FoundryRecipes.init #############");
		log.println("date=" + new Date());
		log.println("recipeManager=" + recipeManager);
		long now = System.nanoTime();
		initRecipes(recipeManager, registryAccess);
		initResaPerItem(recipeManager, registryAccess);
		initMaterialiPerItem();
		initFuocoPerItem();
		initEsplosivoPerItem();
		initEsperienzaPerItem();
		initFoundryRecipes();

		// Purging runs after every table is built, so the recursive walks still see zero and empty
		// placeholders as already computed; removal only affects later lookups.
		purgeTables(recipes, t -> t == null  || t.size() <= 0);
		purgeTables(resaPerItem, t -> t == null  || t.yeld == 0);
		purgeTables(materialiPerItem, t -> t == null  || t.size() == 0);
		purgeTables(fuocoPerItem, t -> t == null  || t <= 0);
		purgeTables(esplosivoPerItem, t -> t == null  || t <= 0);
		purgeTables(esperienzaPerItem, t -> t == null  || t <= 0);
		purgeTables(foundryRecipes, t -> t == null);

		// Tables printed with hideRL true show only each value's text, because those values
		// already include their key.
		print(recipes, "recipes", true);
		print(resaPerItem, "resaPerItem", true);
		print(materialiPerItem, "materialiPerItem");
		print(fuocoPerItem, "fuocoPerItem");
		print(esplosivoPerItem, "esplosivoPerItem");
		print(esperienzaPerItem, "esperienzaPerItem");
		print(foundryRecipes, "foundry recipes", true);
		// Nanoseconds are divided by one billion and formatted to two decimals, so 1_500_000_000
		// ns logs "1.50".
		long elapsed = System.nanoTime() - now;
		LOGGER.info("FoundryRecipes: Initialization took " +  String.format("%.2f", ((double)elapsed / 1_000_000_000l)) + " seconds");
		LOGGER.info("FoundryRecipes: " + foundryRecipes.size() + " objects have been found to be melted!");
		LOGGER.info("FoundryRecipes: See .minecraft/logs/giacomos_foundry.log for details.");
		if (FoundryConfig.isScanEnabled())
			LOGGER.info("FoundryRecipes: Remember to set scan_enabled to false when you are done with recipes, in the server config file .minecraft/saves/<your world>/serverconfig/giacomos_foundry-server.toml");
	}

	static void print(HashMap<ResourceLocation, ?> map, String title ) {
		print(map, title,false );
	}

	/**
	 * Lines are built as key, space, value text (an empty key when hideRL is set) and then sorted
	 * as strings, so the log order is stable across runs whatever the HashMap order is.
	 */
	static void print(HashMap<ResourceLocation, ?> map, String title, boolean hideRL) {
		if (map == null) {
			log.println("#### " + title + " (null)" + " #############");
			return;
		}
		log.println("#### " + title + " (" + map.size() + ")" + " #############");
		ArrayList<String> ls = new ArrayList<String>();
		for (ResourceLocation rl : map.keySet()) {
			ls.add( (hideRL ? "" : rl)  + " " + map.get(rl));
		}
		Collections.sort(ls);
		for (String st  : ls) {
			log.println(st);
		}
	}

	@Nullable
	public static FoundryRecipe getFoundryRecipe(Item it) {
		return getFoundryRecipe(getResourceLocation(it));
	}

	@Nullable
	public static FoundryRecipe getFoundryRecipe(ResourceLocation rl) {
		return foundryRecipes.get(rl);
	}

	public static FoundryRecipe getFoundryRecipe(ItemStack stack) {
		return getFoundryRecipe(stack.m_41720_());
	}

	/**
	 * An absent key yields 0, so items that were purged for a non-positive value read the same as
	 * unknown items.
	 */
	static float getFire(ResourceLocation rl) {
		Float ret = fuocoPerItem.get(rl);
		if (ret == null)
			return 0.0f;
		return ret;
	}


	static float getExplosive(ResourceLocation rl) {
		Float ret = esplosivoPerItem.get(rl);
		if (ret == null)
			return 0.0f;
		return ret;
	}

	static float getXP(Item it) {
		return getXP(getResourceLocation(it));
	}

	static float getXP(ResourceLocation rl) {
		Float ret = esperienzaPerItem.get(rl);
		if (ret == null)
			return 0.0f;
		return ret;
	}

	static float getExplosive(Item it) {
		return getExplosive(getResourceLocation(it));
	}

	/**
	 * Both absent and empty entries return null, so base materials, which store an empty map, also
	 * report no materials.
	 */
	@Nullable
	static HashMap<ResourceLocation, Float> getMaterials(ResourceLocation rl){
		HashMap<ResourceLocation, Float> ret = materialiPerItem.get(rl);
		if (ret == null || ret.size() == 0)
			return null;
		return ret;
	}

	static HashMap<ResourceLocation, Float> getMaterials(Item it){
		return getMaterials(getResourceLocation(it));
	}

	public static Item getItem(ResourceLocation rl) {
		return ForgeRegistries.ITEMS.getValue(rl);
	}

	public static ItemStack getItemStack(ResourceLocation rl) {
		return new ItemStack(ForgeRegistries.ITEMS.getValue(rl));
	}

	public static ResourceLocation getResourceLocation(Item it) {
		return ForgeRegistries.ITEMS.getKey(it);
	}

	public static ResourceLocation getResourceLocation(ItemStack it) {
		return getResourceLocation(it.m_41720_());
	}

	/**
	 * Rimuove da map gli elementi che soddisfano elementValidator
	 */
	private static <T> void purgeTables(HashMap<ResourceLocation, T> map, Predicate<T> elementValidator) {
		if (map == null) return;
		ArrayList<ResourceLocation> remove = new ArrayList<>();
		for (ResourceLocation rl : map.keySet()) {
			T t = map.get(rl);
			if (elementValidator.test(t))
				remove.add(rl);
		}
		for (ResourceLocation rl : remove) {
			map.remove(rl);
		}
	}

	/*
	 * raccolgo i recipe di ogni singolo oggetto del gioco, poi sovrascrivo con quelli della configurazione
	 */
	private static void initRecipes(RecipeManager recipeManager, RegistryAccess ra) {
		// A fresh map is created on every call; when scanning is disabled it stays empty, so every
		// walk driven by recipes' keys does nothing.
		recipes = new HashMap<>();

		if (FoundryConfig.isScanEnabled()) {

			log.println("##### calcolo rcipes ###############");
			for( RecipeHolder<?> recipe   : recipeManager.m_44051_() ) {
				FoundryRecipe foundryRecipe;
				try {
					// Any exception thrown while converting a holder's recipe only logs and skips
					// that recipe.
					foundryRecipe = new FoundryRecipe(recipe.f_291008_(), ra);
				} catch (Exception e) {
					log.println("Skipped recipe: " + recipe + " " + e.getMessage());
					continue;
				}
				Set<FoundryRecipe> set = recipes.get( foundryRecipe.source);
				if (set == null) {
					set = new HashSet<>();
					recipes.put(foundryRecipe.source, set);
				}
				// A recipe the set already holds, by its own equality, is logged and not added
				// again.
				if (! set.add(foundryRecipe)) {
					log.println("Skipped recipe: " + foundryRecipe + " set.add returns false");
					continue;
				}
				log.println("Added recipe: " + foundryRecipe);
			}

			log.println("##### sovrascrivo i recipe dalla configurazione #####");
			// Configuration wins: each configured key gets a new set holding only its configured
			// recipe, dropping every scanned recipe for that item.
			for (ResourceLocation rl : FoundryConfig.recipesPerItem.keySet()) {
				Set<FoundryRecipe> set = new HashSet<>();
				recipes.put(rl, set);
				FoundryRecipe foundryRecipe = FoundryConfig.recipesPerItem.get(rl);
				if (foundryRecipe != null) {
					if (!set.add(foundryRecipe)) {
						log.println("Skipped recipe from cfg: " + foundryRecipe + " set.add returns false");
						continue;
					}
					log.println("Added recipe from cfg: " + foundryRecipe);
				} else
					log.println("FoundryRecipe null from cfg");
			}
		}
	}


	/**
	 * Calcolo la resaPerItem.
	 * Scandisco la lista recipeManager cercandomi tutti i recipe di fornace,
	 * quindi per ogni recipe in fornace ritorno una resa pari al suo risultato con valore 1.
	 * Ad esempio ricetta ferro con ferro greggio in fornace diventa valore di resa di ferro
	 * greggio=ferro con valore 1,
	 */
	public static void initResaPerItem(RecipeManager recipeManager, RegistryAccess registryAccess) {

		// This is the configuration's map object, not a copy, so furnace-derived entries added
		// below also appear in FoundryConfig.resaPerItem. The scan runs even when scanning is
		// disabled.
		resaPerItem =  FoundryConfig.resaPerItem;

		log.println("##### calcolo resaPerItem ###############");
		log.println("FoundryConfig.isLoaded()=" + FoundryConfig.isLoaded());
		log.println("resaPerItem=" + resaPerItem);

		for( RecipeHolder<?> recipeH  : recipeManager.m_44051_() ) {
			Recipe<?> recipe = recipeH.f_291008_();
			// Only recipes of type f_44109_ with a non-empty result are used; the result item
			// becomes a base material.
			if (recipe.m_6671_() != RecipeType.f_44109_)
				continue;

			ItemStack resultStack = recipe.m_8043_(registryAccess);
			if (resultStack == null || resultStack.m_41619_())
				continue;
			Item item = resultStack.m_41720_();

			// ad ogni mapping ingrediente risultato di fornace metto forza 1
			ResourceLocation rl = getResourceLocation(item);

			// Existing keys, including configured ones, are never overwritten by scanned values.
			if (!resaPerItem.containsKey(rl)) {
				log.println("Aggiungo " + rl + " a resa per item");
				float exp = 0.0f;
				if (recipe instanceof AbstractCookingRecipe acr) 
					exp =  acr.m_43750_();

				try {

					// The entry is built from text; with experience 0.7 the string is
					// "<key>={yeld=1.0,experience=0.7}", and the experience part is left out when
					// it is 0.
					FoundryRecipe re = new FoundryRecipe(rl + "=" +
							"{yeld=1.0" +
							((exp!=0.0f) ? ",experience=" + exp : "") +
							"}");
					resaPerItem.put(rl, re);
					log.println("Aggiunto " + re);

				} catch (Exception e) {
					e.printStackTrace( log );
				}
			}
		}

		// Drops configured or scanned yields of zero or below so they do not make an item
		// recyclable.
		purgeTables(resaPerItem, t -> t ==  null || t.yeld <= 0);
	}

	/*
	 * calcolo il valore di esperienza a partire dai recipe di fornace
	 */
	private static void initEsperienzaPerItem() {
		esperienzaPerItem = new HashMap<>();

		if (FoundryConfig.isScanEnabled()) {

			// Base materials start with their yield recipe's experience, so the recursive walk
			// stops at them.
			for (ResourceLocation rl : resaPerItem.keySet()) {
				esperienzaPerItem.put(rl, resaPerItem.get(rl).experience);
			}

			log.println("##### calcolo esperienza ###############");
			// Recursion fills esperienzaPerItem for every recipe source and its ingredients;
			// return values are only needed inside the recursion.
			for (ResourceLocation rl : recipes.keySet()) {
				getEsperienza(rl, "");
			}
		}
	}

	/*
	 * scrivo i mappings di ogni singolo oggetto del gioco col valore di fuoco 
	 */
	private static void initFuocoPerItem() {
		// The configuration's map is used directly, so configured fire values act as fixed leaves
		// and computed values are written back into it.
		fuocoPerItem = FoundryConfig.fuocoPerItem;

		if (FoundryConfig.isScanEnabled()) {
			log.println("##### calcolo fuoco ###############");
			for (ResourceLocation rl : recipes.keySet()) {
				getFuoco(rl, "");
			}
		}
	}

	/*
	 * scrivo i mappings di ogni singolo oggetto del gioco col valore di esplosivo 
	 */
	private static void initEsplosivoPerItem() {
		esplosivoPerItem = FoundryConfig.esplosivoPerItem;
		if (FoundryConfig.isScanEnabled()) {
			log.println("##### calcolo esplosivo ###############");

			// With no configured explosive values every computed total would be 0, so a single
			// default leaf of 0.8 is seeded for minecraft:gunpowder.
			if (esplosivoPerItem.isEmpty()) {
				log.println("No values loaded from configuration: " + "setting minecraft:gunpowder=0.8");
				esplosivoPerItem.put(new ResourceLocation("minecraft:gunpowder"), 0.8f);
			}

			for (ResourceLocation key : recipes.keySet()) {
				getEsplosivo(key, "");
			}
		}
	}

	/*
	 * scrivo i mappings di ogni singolo oggetto del gioco con i suoi materiali
	 */
	private static void initMaterialiPerItem() {
		if (FoundryConfig.isScanEnabled()) {
			// Rebuilt on each scan, then getMateriali fills and memoizes every recipe source
			// reachable from recipes.
			materialiPerItem = new HashMap<>();
			log.println("##### calcolo materiali ###############");
			for (ResourceLocation key : recipes.keySet()) {
				getMateriali(key, "");
			}
		}
	}

	/*
	 * scrivo i mappings di ogni singolo oggetto del gioco con i suoi materiali
	 */
	private static void initFoundryRecipes() {

		// Without scanning the configured map is used as is, and custom recipes are then put into
		// that same map.
		foundryRecipes = FoundryConfig.foundryRecipesPerItem;

		if (FoundryConfig.isScanEnabled()) {

			// With scanning, the configured foundry recipes are replaced by a new map built only
			// from computed tables.
			foundryRecipes = new HashMap<>();

			for (ResourceLocation rl : recipes.keySet()) {
				try {
					if (foundryRecipes.containsKey(rl))
						continue;
					// Items without materials, including base materials, get no foundry recipe;
					// missing fire, explosive and experience values become 0.
					HashMap<ResourceLocation, Float> result = getMaterials(rl);
					Float fire = getFire(rl);
					Float explosion = getExplosive(rl);
					Float xp = getXP(rl);
					if (result == null)
						continue;

					// The 1.0 and 200.0 constants are passed unchanged for every scanned recipe.
					FoundryRecipe fr = new FoundryRecipe(rl,result,	1.0f,fire,explosion,xp,200.0f);

					FoundryRecipe ret = foundryRecipes.put(rl, fr);
					if (ret == null) {
						log.println("Added recipe: " + fr);
					} else {
						log.println("Overwritten recipe: " + ret + " with " + fr);
					}
				} catch (Exception e) {
					log.println("Skipped recipe: " + rl  + " " + e.getMessage());
				} 
			}

			ArrayList<String> list = new ArrayList<String>();

			for (ResourceLocation rl : foundryRecipes.keySet()) {
				list.add(foundryRecipes.get(rl).toString());
			}

			// The computed recipes are handed back to FoundryConfig as strings, one per entry, in
			// HashMap iteration order.
			FoundryConfig.setFoundryRecipes(list);
		}

		// aggiungo le ricette personalizzate della configurazione, completate con i valori di default
		for (ResourceLocation rl : FoundryConfig.customRecipesPerItem.keySet()) {
			// Runs in both modes and replaces any scanned or configured entry under the same key.
			foundryRecipes.put(rl, FoundryConfig.customRecipesPerItem.get(rl).addDefaults());
		}
	}

	/**
	 * crea una HashMap chiave=materiale resa=il pezzo di key al quale
	 * va tolto materiale e il valore di resa
	 */
	private static HashMap<ResourceLocation, Float> getMateriali(ResourceLocation key, String tab){
		// tab0 carries the chain of keys into recursive calls, so nested log lines show the path,
		// such as "a / b ".
		String tab0 = tab + key +" / ";
		tab = tab + key+ " ";
		String tab1 = tab + "....";
		String tab2 = tab1 + "....";
		log.println(tab + "getMateriali");

		// A hit is memoized, including an in-progress map during recursion, which ends cycles.
		HashMap<ResourceLocation, Float> materiali = materialiPerItem.get(key);

		// Only null results are left uncached, so an item with neither yield nor recipes is
		// searched again on each call.
		if (materiali == null) {
			FoundryRecipe re = resaPerItem.get(key);
			if (re != null) {
				// se l'oggeto è un risultato di fornace allora è un materiale e quindi non ha materiali
				log.println(tab + "è un materiale di fornace e ha materiali vuoti");
				materiali = new HashMap<>();
				materialiPerItem.put(key, materiali);
				return materiali;
			} else {
				log.println(tab + "mi cerco i materiali dai recipe");
				Set<FoundryRecipe> set = recipes.get(key);
				if (set == null ) {
					log.println(tab + "nessun recipe trovato");
					return null;
				}
				log.println(tab + "trovati " + set.size() + " recipes");

				int c = 0;

				for (FoundryRecipe recipe : set) {
					log.println(tab + c++ +" recipe=" + recipe);
				}
				// pesco tutti i materiali del recipe dai resaPerItem
				for (FoundryRecipe recipe : set) {
					log.println(tab + "recipe=" + recipe);

					if (recipe == null) {
						continue;
					}

					// Each recipe starts from an empty map; if it ends empty, the next recipe in
					// the set replaces it in the memo.
					materiali = new HashMap<>();
					materialiPerItem.put(key, materiali);		// lo metto prima che me lo richiamo ricorsivamente
					log.println(tab + "inserito key=" + key + " in materialiPerItem");
					log.println(tab + "ciclo su tutti i materiali del recipe e calcolo quelli di fornace");
					// First pass adds recyclable ingredients directly: count times yield, summed
					// over duplicates across the pass.
					for (ResourceLocation key2 : recipe.materials.keySet()) {
						Float value2 = recipe.materials.get(key2);

						FoundryRecipe re2 = resaPerItem.get(key2);

						if (re2 == null) {
							log.println(tab1 + "saltato " + key2 + " non è reciclabile");
							continue;
						}

						float resa2 = re2.yeld;


						// Example: an ingredient counted 3 with yield 1.0 adds 3.0 to its own key.
						log.println(tab1 + "key2=" + key2 + " value2=" +value2 + " resa2=" +resa2);

						// Metto in materiali il nuovo materiale che ho trovato;
						float amount = value2 * resa2;

						// recupero entry dei materiail eventualmente precedentemetne presente
						Float value = materiali.get(key2);
						if (value == null)
							value =0.0f;
						value +=  amount;
						materiali.put(key2, value);
						log.println(tab1 + "inserito " + key2 + "=" + value + " in " + materiali );
					}
					log.println(tab + "ciclo su tutti i materiali del recipe " + "e mi richiamo per quelli non di fornace");
					// Second pass recurses into non-recyclable ingredients and scales their
					// materials by the ingredient count.
					for (ResourceLocation key2 : recipe.materials.keySet()) {
						Float value2 = recipe.materials.get(key2);

						FoundryRecipe re2 = resaPerItem.get(key2);
						Float resa2 = re2!= null ? re2.yeld : null ;

						if (resa2 == null) {
							log.println(tab1 + "mi richiamo su " + key2 + " che non è reciclabile");
							HashMap<ResourceLocation, Float> materiali2 = getMateriali(key2, tab0);
							log.println(tab1 + "trovati materiali2=" + materiali2);

							if (materiali2 == null || materiali2.size() == 0) {
								log.println(tab1 + "nessun materiale trovato");
								continue;
							}

							log.println(tab1 + "ciclo su tutti i materiali2 trovati");
							for (ResourceLocation key3 : materiali2.keySet()) {
								log.println(tab2 + "key3=" + key3 );
								// moltiplico il materiale di base per la quantità del componente nel recipe
								Float value3 = materiali2.get(key3);
								// Example: a sub-part used 2 times whose materials are {iron=0.5}
								// adds 1.0 to iron, so with the 3.0 above iron totals 4.0.
								value3 *=  value2;
								Float value = materiali.get(key3);
								if (value == null)
									value = 0.0f;
								materiali.put(key3, value + value3);
								log.println(tab2 + "inserisco in materiali " + key3 + "=" + (value + value3) );
							}
						}
					}
					log.println(tab + "ciclo su tutti i materiali del recipe " + "e rimuovo remaining crafting item");
					// Third pass subtracts, per ingredient, the materials of the item obtained
					// through m_41469_, scaled by the ingredient count.
					for (ResourceLocation key2 : recipe.materials.keySet()) {
						Float value2 = recipe.materials.get(key2);

						Item item =  getItem(key2);
						Item remainingItem = item.m_41469_();
						ResourceLocation rl = getResourceLocation(remainingItem);

						if (remainingItem != null) {
							log.println(tab2 + key2 + " remainingItem=" + rl );
							HashMap<ResourceLocation, Float> sub = getMateriali(rl, tab0);
							log.println(tab2 + "da rimuovere " +sub + " * " + value2) ;
							if (sub == null)
								continue;

							for (ResourceLocation rl2 : sub.keySet()) {
								Float v = materiali.get(rl2);
								if (v == null) v = 0.0f;
								Float s =  sub.get(rl2);
								if (s == null) s = 0.0f;
								s *= value2;
								v -= s;
								// A material reduced to zero or below is removed, so no map holds
								// negative or zero amounts.
								if (v > 0.0f) {
									materiali.put(rl2, v);
									log.println(tab2 + "inserito " + rl2 + "=" + v + " in materiali "  + materiali);
								} else {
									materiali.remove(rl2);
									log.println(tab2 + "rimosso " + rl2 + " da materiali " + materiali);
								}
							}
						}

					}
					// The first recipe in set iteration order that leaves any material wins; with
					// a HashSet that order is not fixed.
					if (! materiali.isEmpty()) {
						// ho trovato un recipe per questo item
						break;
					}
				}
			}
		}
		log.println(tab + "materiali=" + materiali);
		return materiali;
	}

	/*
	 * Calcola il valore di fuoco di un oggetto: dal burn time di minecraft se è un combustibile,
	 * altrimenti sommando il fuoco dei materiali del primo recipe che ne dà uno positivo.
	 */
	private static Float getFuoco(ResourceLocation key, String tab) {
		// Leaves are configured values and positive burn times; other items sum fire over the
		// ingredients of a recipe, memoizing every result.
		String tab0 = tab + key +" / ";
		tab = tab + key+ " ";
		String tab1 = tab + "....";
		String tab2 = tab1 + "....";
		log.println(tab + "getFuoco");

		Float fuoco = fuocoPerItem.get(key);

		if (fuoco != null) {
			// ho trovato il fuoco precomputato
			log.println(tab + "trovato fuoco=" + fuoco );
			return fuoco;
		}

		/*
		 * uso il burn time di minecraft, scalato
		 */
		float burnTime = ForgeHooks.getBurnTime(new ItemStack(getItem(key)), RecipeType.f_44108_);
		// Example of the scaling: a burn time of 1600 gives 1600 / 2400 ≈ 0.667, and 2400 gives
		// 1.0.
		if (burnTime > 0.0f) {
			log.println(tab + "getBurnTime=" + burnTime);
			// scalo il burn time: 0 = 0 e 2400 = 1
			burnTime = burnTime / 2400.0f;
			fuocoPerItem.put(key, burnTime);
			log.println(tab + "calcolato fuoco " + burnTime);
			return burnTime;
		}


		log.println(tab + "mi calcolo il fuoco dai recipe");
		// The zero placeholder makes a cyclic call return 0 instead of recursing forever; it is
		// overwritten by the final total.
		float totale = 0.0f;
		fuocoPerItem.put(key, totale);		// per evitare ricorsione
		Set<FoundryRecipe> set = recipes.get(key);
		if (set == null || set.size() == 0) {
			log.println(tab + "nessun recipe trovato");
		} else {
			log.println(tab + "trovati " + set.size() + " recipes");
			totale = 0.0f;
			// pesco tutti i materiali del recipe dai tabelle
			for (FoundryRecipe recipe : set) {
				log.println(tab + "recipe=" + recipe);

				if (recipe == null) {
					continue;
				}
				// calcolo il fuoco
				for (ResourceLocation key2 : recipe.materials.keySet()) {
					Float fuoco2 = getFuoco(key2, tab0);
					Float value2 = recipe.materials.get(key2);

					FoundryRecipe re2 = resaPerItem.get(key2);
					Float resa2 = re2 != null ? re2.yeld : null ;

					log.println(tab2 + "key2=" + key2 + " value2=" +value2 + " resa2=" +resa2 + " fuoco2=" + fuoco2);
					// resa2 is only logged; the fire total uses just the ingredient count times
					// the ingredient's fire.
					totale += (value2 * fuoco2);
					log.println(tab2 + "totale=" + totale );
				}
				// totale is not reset between recipes, so a recipe summing to 0 passes nothing on,
				// and the first positive recipe ends the search.
				if (totale > 0.0f)	// ho trovato un recipe per questo item
					break;
			}
		}

		fuocoPerItem.put(key, totale);
		log.println(tab + "totale=" + totale);
		return totale;
	}

	/**
	 * Same memoized walk as getFuoco without a burn-time leaf: leaves are the experience values
	 * seeded from resaPerItem, and the zero placeholder breaks cycles.
	 */
	private static Float getEsperienza(ResourceLocation key, String tab) {
		String tab0 = tab + key +" / ";
		tab = tab + key+ " ";
		String tab1 = tab + "....";
		String tab2 = tab1 + "....";
		log.println(tab + "getEsperienza");

		Float esperienza = esperienzaPerItem.get(key);

		if (esperienza != null) {
			// ho trovato l'esperienza precomputata
			log.println(tab + "trovato esperienza=" + esperienza );
			return esperienza;
		}

		log.println(tab + "mi calcolo l'esperienza dai recipe");
		float totale = 0.0f;
		esperienzaPerItem.put(key, totale);		// per evitare ricorsione
		Set<FoundryRecipe> set = recipes.get(key);
		if (set == null || set.size() == 0) {
			log.println(tab + "nessun recipe trovato");
		} else {
			log.println(tab + "trovati " + set.size() + " recipes");
			totale = 0.0f;
			// pesco tutti i materiali del recipe dai tabelle
			for (FoundryRecipe recipe : set) {
				log.println(tab + "recipe=" + recipe);

				if (recipe == null) {
					continue;
				}
				// calcolo l'esperienza
				for (ResourceLocation key2 : recipe.materials.keySet()) {
					// Example: ingredients {a=2, b=1} with experience 0.5 and 0 give a total of
					// 1.0.
					Float esperienza2 = getEsperienza(key2, tab0);
					Float value2 = recipe.materials.get(key2);
					totale += (value2 * esperienza2);
					log.println(tab2 + "totale=" + totale );
				}

				if (totale > 0.0f)	// ho trovato un recipe per questo item
					break;
			}
		}

		esperienzaPerItem.put(key, totale);
		log.println(tab + "totale=" + totale);
		return totale;
	}

	/**
	 * Same memoized walk for the explosive value; configured values, or the seeded gunpowder
	 * default, are the only non-zero leaves.
	 */
	private static float getEsplosivo(ResourceLocation key, String tab) {
		String tab0 = tab + key +" / ";
		tab = tab + key+ " ";
		String tab1 = tab + "....";
		String tab2 = tab1 + "....";
		log.println(tab + "getEsplosivo");

		Float esplosivo = esplosivoPerItem.get(key);

		if (esplosivo != null) {
			// ho trovato l'esplosivo precomputato
			log.println(tab + "trovato esplosivo=" + esplosivo );
			return esplosivo;
		}

		log.println(tab + "mi calcolo l'esplosivo dai recipe");
		float totale = 0.0f;
		esplosivoPerItem.put(key, totale);		// per evitare ricorsione
		Set<FoundryRecipe> set = recipes.get(key);
		if (set == null || set.size() == 0) {
			log.println(tab + "nessun recipe trovato");
		} else {
			log.println(tab + "trovati " + set.size() + " recipes");
			totale = 0.0f;
			// pesco tutti i materiali del recipe dai tabelle
			for (FoundryRecipe recipe : set) {
				log.println(tab + "recipe=" + recipe);

				if (recipe == null) {
					continue;
				}
				// calcolo l'esplosivo
				for (ResourceLocation key2 : recipe.materials.keySet()) {
					Float esplosivo2 = getEsplosivo(key2, tab0);
					Float value2 = recipe.materials.get(key2);
					totale += (value2 * esplosivo2);
					log.println(tab2 + "totale=" + totale );
				}

				if (totale > 0.0f)	// ho trovato un recipe per questo item
					break;
			}
		}

		esplosivoPerItem.put(key, totale);
		log.println(tab + "totale=" + totale);
		return totale;
	}

	/**
	 * True exactly when the stack's item key is in resaPerItem after purging, that is, when it
	 * counts as a base material with positive yield.
	 */
	public static boolean isRecyclable(ItemStack stack) {
		return resaPerItem.containsKey(getResourceLocation(stack.m_41720_()));
	}
}
