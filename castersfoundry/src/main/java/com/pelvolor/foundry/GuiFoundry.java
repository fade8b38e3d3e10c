/*
 * Client-side screen for the foundry. It draws the foundry_gui texture, then overlays a flame, a
 * progress arrow and a content gauge, each sized from the tile entity's counters, and writes the
 * title and the inventory label. Hovering over the gauge shows the foundry's content list as a
 * tooltip. Each drawing step sits in its own try block, so an exception in one step leaves the
 * other steps drawn.
 */
package com.pelvolor.foundry;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiFoundry extends GuiContainer
{
    private static final ResourceLocation FOUNDRY_GUI_TEXTURE = new ResourceLocation("castersfoundry:textures/foundry_gui.png");
    private InventoryPlayer playerInventory;
    float fuel;
    float progress;

    private TileEntityFoundry tileFoundry;

    public GuiFoundry(InventoryPlayer inventoryPlayer, TileEntityFoundry tileEntity) {
        super(new ContainerFoundry(inventoryPlayer, tileEntity));
        this.playerInventory = inventoryPlayer;
        this.tileFoundry = tileEntity;
    }

    protected void func_146979_b(int mouseX, int mouseY) {
    	// superclass method
    	super.func_146979_b(mouseX, mouseY);

    	// draw TITLE
    	try {
    		String name = this.tileFoundry.func_145748_c_().func_150260_c();
    		this.field_146289_q.func_78276_b(name, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(name) / 2, 6, 4210752);
    	}
    	catch(Exception ex) {}

    	// Draw the player inventory string.
    	try {
	        this.field_146289_q.func_78276_b(this.playerInventory.func_145748_c_().func_150260_c(), 8, this.field_147000_g - 96 + 2, 4210752);
    	}
    	catch(Exception ex) {}

	    // draw foundry content tooltip
    	try {
	    	this.renderTooltip(mouseX, mouseY);
    	}
    	catch(Exception ex) {}
    }

    /**
     * Subtracting field_147003_i and field_147009_r makes the mouse position relative to the
     * panel. The strict bounds accept x 95 to 111 and y 35 to 49, which is the area of the gauge
     * drawn at i + 95, j + 34.
     */
    private void renderTooltip(int mouseX, int mouseY) {
    	mouseX -= this.field_147003_i;
    	mouseY -= this.field_147009_r;
		if(mouseX < 112 && mouseX > 94) {
			if(mouseY < 50 && mouseY > 34) {
				List<String> strings = tileFoundry.getContentAsList();
				this.drawHoveringText(strings, mouseX, mouseY, this.field_146289_q);
			}
		}
    }

    /**
     * Draws the background layer of this container (behind the items).
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(FOUNDRY_GUI_TEXTURE);
        // i and j are half the difference between the two size pairs. For example, a 176-wide
        // panel on a 400-wide screen starts at x 112.
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(i, j, 0, 0, this.field_146999_f, this.field_147000_g);

        try {
	        boolean isBurning = ((ContainerFoundry)this.field_147002_h).tileEntity.isBurning();
	        if (isBurning) {
	            // k scales the burn time to 0..13, and the flame grows upward from j + 48 using
	            // texture rows 12 - k onward. For example, 800 of 1600 gives k 6, so 7 rows are
	            // drawn starting at j + 42.
	            int k = this.func_175382_i(13);
	            this.func_73729_b(i + 46, j + 36 + 12 - k, 176, 12 - k, 14, k + 1);
	        }
        }
        catch(Exception ex) {}

    	int k = 0;
        try {
	        // The arrow is k + 1 pixels wide and grows left to right. For example, a cook time of
	        // 100 out of 200 gives k 12 and a width of 13.
	        k = this.func_175381_h(24);
	        this.func_73729_b(i + 67, j + 35, 176, 14, k + 1, 16);
        }
        catch(Exception ex) {
        	ex.printStackTrace();
        }

    	k = 0;
        try {
        	// The content level is drawn bottom-up from j + 50, taking texture rows that end at
        	// 47. A level of 16 fills the gauge up to j + 34.
        	k = ((ContainerFoundry)this.field_147002_h).tileEntity.getContentLevel();
	        this.func_73729_b(i + 95, j + 34 + 16 - k, 176, 47 - k, 16, k + 1);
        }
        catch(Exception ex) {
        	ex.printStackTrace();
        }

    }

    /**
     * Returns 0 when either count is zero, so a total of zero never reaches the division. Integer
     * division rounds partial steps down.
     */
    private int func_175381_h(int progress) {
        int cookTime = this.tileFoundry.getCookTime();
        int burnTime = this.tileFoundry.getTotalCookTime();
        if(burnTime != 0 && cookTime != 0) {
            return cookTime * progress / burnTime;
        }
        else {
        	return 0;
        }
    }

    private int func_175382_i(int p_175382_1_) {
        if(this.tileFoundry.getTotalBurnTime() == 0) {
            if(this.tileFoundry.getBurnTime() != 0) {
            	// A burn time with no total is reported by throwing. The caller's try block
            	// catches it, so only the flame is left undrawn.
            	throw new RuntimeException("tileFoundry.getTotalBurnTime()=" + tileFoundry.getTotalBurnTime() + " tileFoundry.getBurnTime()=" + tileFoundry.getBurnTime());
            }
        	return 0;
        }
        else {
            return this.tileFoundry.getBurnTime() * p_175382_1_ / this.tileFoundry.getTotalBurnTime();
        }
    }
}
