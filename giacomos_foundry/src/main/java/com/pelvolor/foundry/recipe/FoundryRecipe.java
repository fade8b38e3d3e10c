/*
 * Describes what a source item breaks down into: material amounts for each unit of the source,
 * plus yeld, fire, explosion, experience and time. It can be built by copying a recipe that
 * FoundryRecipes looks up, from a crafting Recipe by counting its ingredients, from the text form
 * that toString() produces, or from explicit values, which is what read() uses. Each constructor
 * ends by calling validate(), which checks that the items exist and the values are not negative,
 * then computes total. write() and read() must keep the same field order, 0 to 6.
 */
package com.pelvolor.foundry.recipe;

import java.util.HashMap;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A foundry recipe: the materials (item and amount per unit) belonging to a source item,
 * plus optional yeld (default 1), fire, explosion, experience and time values.
 */
public class FoundryRecipe {

    /**
     * Registry key of the item this recipe breaks down.
     */
    public ResourceLocation source;
    /**
     * Maps each material's registry key to its amount per unit of source; validate() rejects
     * non-positive amounts.
     */
    public HashMap<ResourceLocation, Float> materials;
    /**
     * Defaults to 1, and toString() leaves it out when it is 1.
     */
    public float yeld = 1;

    public float fire;
    public float explosion;
    public float experience;
    public float time;
    /**
     * Sum of the material amounts, set only by validate(); it is neither copied nor serialized.
     */
    public float total;

    /**
     * Copies the fields by plain assignment, so both recipes share one materials map; throws when
     * no recipe is registered for the key.
     */
    public FoundryRecipe(ResourceLocation rl) throws Exception {
        FoundryRecipe fr = FoundryRecipes.getFoundryRecipe(rl);
        if (fr != null) {
            source = fr.source;
            materials = fr.materials;
            yeld = fr.yeld;
            fire = fr.fire;
            explosion = fr.explosion;
            experience = fr.experience;
            time = fr.time;
            validate();
        } else {
            throw new Exception("FoundryRecipe " + rl + " not found");
        }
    }

    public FoundryRecipe(Recipe<?> recipe, RegistryAccess registryAccess) throws Exception {
        // The result count divides every ingredient, which gives amounts per single output item.
        ItemStack resultStack = recipe.m_8043_(registryAccess);
        source = ForgeRegistries.ITEMS.getKey(resultStack.m_41720_());
        int amount = resultStack.m_41613_();

        materials = new HashMap<ResourceLocation, Float>();
        NonNullList<Ingredient> ing = recipe.m_7527_();
        for (Ingredient i : ing) {
            // Only the first matching stack of each ingredient is counted, and empty ingredients
            // are skipped.
            ItemStack[] its = i.m_43908_();
            if (its.length == 0) {
                continue;
            }
            Item it = its[0].m_41720_();
            ResourceLocation rl = ForgeRegistries.ITEMS.getKey(it);
            Float count = materials.get(rl);
            if (count == null) {
                materials.put(rl, 1f / amount);
            } else {
                // Each further occurrence adds 1/amount; with an output of 4 and three slots of
                // the same item, the amount goes 0.25, then (0.25*4+1)/4 = 0.5, then 0.75.
                materials.put(rl, ((count * amount) + 1f) / amount);
            }
        }

        validate();
    }

    //output={material=amount,fire=amnt,explosion=amnt,yeld=1,time=200}
    public FoundryRecipe(String s) throws Exception {
        try {
            int i = s.indexOf("=");
            String rl = s.substring(0, i).trim();

            source = new ResourceLocation(rl);

            // The loop below eats s from the front: each key runs up to '=', and each value runs
            // up to the next ',' or, for the last pair, the '}'.
            i = s.indexOf("{");
            s = s.substring(i + 1);
            Float f2;

            materials = new HashMap<ResourceLocation, Float>();
            while (s.length() > 0) {
                i = s.indexOf("=");
                // When no '=' is left, the rest of the string, such as a trailing "}" after an
                // empty map, is ignored.
                if (i == -1) {
                    break;
                }
                rl = s.substring(0, i).trim();
                s = s.substring(i);

                i = s.indexOf(",");
                if (i == -1) {
                    i = s.indexOf("}");
                }
                String fl = s.substring(1, i).trim();
                f2 = Float.parseFloat(fl);
                s = s.substring(i + 1);
                if (rl.equals("fire")) {
                    fire = f2;
                } else if (rl.equals("experience")) {
                    experience = f2;
                } else if (rl.equals("yeld")) {
                    yeld = f2;
                } else if (rl.equals("explosion")) {
                    explosion = f2;
                } else if (rl.equals("time")) {
                    // Time is cut to a whole number, so "200.5" becomes 200.
                    time = f2.intValue();
                } else {
                    ResourceLocation r2 = new ResourceLocation(rl);
                    materials.put(r2, f2);
                }
            }
        } catch (Exception e) {
            // s here is the text not yet parsed, not the whole input, which narrows down where
            // parsing failed.
            throw new Exception("invalid input string: " + s + " " + e.getMessage());
        }
        validate();
    }

    public FoundryRecipe(
            ResourceLocation source,
            @Nullable HashMap<ResourceLocation, Float> materials,
            float yeld,
            float fire,
            float explosion,
            float experience,
            float time
    ) throws Exception {
        this.source = source;
        this.materials = materials;
        this.yeld = yeld;
        this.fire = fire;
        this.explosion = explosion;
        this.experience = experience;
        this.time = time;

        validate();
    }

    public void validate() throws Exception {
        if (source == null) {
            throw new NullPointerException("invalid source: " + source);
        }
        Item it = FoundryRecipes.getItem(source);
        if (it == null || it == Items.f_41852_) {
            throw new Exception("invalid source: " + source);
        }
        // Null materials are accepted if any of fire, explosion, yeld or experience is positive.
        // In that case the range checks and calcTotal() are skipped.
        if (materials == null) {
            // yeld defaults to 1, so a recipe with null materials and default yeld always passes,
            // and total stays 0.
            if (fire > 0 || explosion > 0 || yeld > 0 || experience > 0) {

            } else {
                throw new Exception(source + ": empty foundry recipe: result=" + null + " fire=" + fire + " explosion=" + explosion + " yeld=" + yeld + " experience=" + experience);
            }
        } else {
            for (ResourceLocation rl : materials.keySet()) {
                //Check material item validity
                if (rl == null) {
                    throw new NullPointerException(source + ": invalid material: " + rl);
                }

                it = FoundryRecipes.getItem(rl);
                if (it == null || it == Items.f_41852_) {
                    throw new Exception(source + ": invalid material: " + rl);
                }
                // Unboxing would throw NullPointerException if the map held a null amount.
                float am = materials.get(rl);
                if (am <= 0) {
                    throw new Exception(source + ": invalid material: " + rl + "=" + am);
                }
            }
            // These range checks run only when materials is non-null.
            if (fire < 0) {
                throw new Exception(source + ": invalid fire=" + fire);
            }
            if (explosion < 0) {
                throw new Exception(source + ": invalid explosion=" + explosion);
            }
            if (yeld < 0) {
                throw new Exception(source + ": invalid yeld=" + yeld);
            }
            if (experience < 0) {
                throw new Exception(source + ": invalid experience=" + experience);
            }
            if (time < 0) {
                throw new Exception(source + ": invalid time=" + time);
            }
            calcTotal();
        }
    }

    private void calcTotal() {
        if (materials == null) {
            total = 0;
        } else {
            float ret = 0;
            // With {a=0.5, b=0.25} total becomes 0.75; the positive test only matters when
            // validate() has not run.
            for (ResourceLocation k : materials.keySet()) {
                Float v = materials.get(k);
                if (v != null && v > 0) {
                    ret += v;
                }
            }
            total = ret;
        }
    }



    @Override
    public String toString() {
        // Builds the same format the String constructor parses; time prints as "200.0", which
        // still parses because the value goes through Float.parseFloat first.
        String s = source + "={";
        boolean v = false;
        if (materials != null) {
            // HashMap order is unspecified, so materials may appear in any order.
            for (ResourceLocation i : materials.keySet()) {
                s += i + "=" + materials.get(i) + ",";
                v = true;
            }
        }
        // Default or zero values are left out, so parsing the text back gives the same values.
        if (yeld != 1) {
            s += "yeld=" + yeld + ",";
            v = true;
        }
        if (fire > 0) {
            s += "fire=" + fire + ",";
            v = true;
        }
        if (explosion > 0) {
            s += "explosion=" + explosion + ",";
            v = true;
        }
        if (experience > 0) {
            s += "experience=" + experience + ",";
            v = true;
        }
        if (time > 0) {
            s += "time=" + time + ",";
            v = true;
        }
        if (v) {
            // Without this step "{a=1," would end in a comma before the closing brace.
            s = s.substring(0, s.length() - 1);//remove last ,
        }
        s += "}";
        return s;
    }

    /**
     * Returns 0 until validate() has computed total.
     */
    public float getAmount() {
        return total;
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.m_130085_(source);//0
        // A null materials map is written as an empty map, so after read() it comes back empty
        // rather than null and goes through the full range checks.
        buffer.m_236831_(materials == null ? new HashMap<>() : materials, (buf, key) -> buf.m_130085_(key), (buf, value) -> buf.writeFloat(value));//1
        buffer.writeFloat(yeld);//2
        buffer.writeFloat(fire);//3
        buffer.writeFloat(explosion);//4
        buffer.writeFloat(experience);//5
        buffer.writeFloat(time); //6
    }

    public static FoundryRecipe read(FriendlyByteBuf b) throws Exception {
        // Java evaluates arguments left to right, so the fields are read in the same order, 0 to
        // 6, that write() uses.
        return new FoundryRecipe(
                b.m_130281_(),//0
                (HashMap) b.m_236847_((buf) -> buf.m_130281_(), (buf) -> buf.readFloat()),//1
                b.readFloat(),//2
                b.readFloat(),//3
                b.readFloat(),//4
                b.readFloat(),//5
                b.readFloat()//6
        );
    }

    /**
     * Only time gets a default (200 when it is 0); it returns this so the call can be chained.
     */
    public FoundryRecipe addDefaults() {
        if (time == 0) {
            time = 200;
        }
        return this;
    }
}
