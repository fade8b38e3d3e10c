/*
 * Draws the foundry's client GUI: a background, a flame sized by getLitProgress, an arrow sized by
 * getBurnProgress, and a residue gauge filled by residues.getAmount() against
 * FoundryBlockEntity.RESIDUAL_CAPACITY. FoundryChangeMsg calls setResidues on an open screen and
 * stores lastReceivedResidues for screens built later. Hovering the gauge shows the tooltip lines
 * that setResidues cached.
 */
package com.pelvolor.foundry.menu;

import com.mojang.blaze3d.systems.RenderSystem;
import com.pelvolor.foundry.block.entity.FoundryBlockEntity;
import com.pelvolor.foundry.block.entity.FoundryResidues;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FoundryScreen extends AbstractContainerScreen<FoundryMenu> {

    private final ResourceLocation texture;
    private static final ResourceLocation TEXTURE = new ResourceLocation("giacomos_foundry:textures/foundry_gui.png");
    public FoundryResidues residues = new FoundryResidues();
    /**
     * Written by FoundryChangeMsg.handlePacket on the client thread and read by the public
     * constructor.
     */
    public static FoundryResidues lastReceivedResidues = new FoundryResidues();
    List<Component> lines = FoundryResidues.buildTooltip(new FoundryResidues());

    public FoundryScreen(FoundryMenu menu, Inventory inv, Component title) {
        this(menu, inv, title, TEXTURE);
        // Picks up the last residues received, which may have arrived before this screen existed.
        setResidues(lastReceivedResidues);
    }

    private FoundryScreen(FoundryMenu menu, Inventory inv, Component title, ResourceLocation texture) {
        super(menu, inv, title);
        this.texture = texture;
    }

    public void m_7856_() {
        super.m_7856_();
        // Centres the text f_96539_ in width f_97726_: with a width of 176 and a 40-pixel text,
        // the offset is 68.
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
    }

    public void setResidues(FoundryResidues residues) {
        this.residues = residues;
        lines = residues.buildTooltip();
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics, mouseX, mouseY, partialTick);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {

        if (this.f_97732_.m_142621_().m_41619_() && this.f_97734_ != null && this.f_97734_.m_6657_()) {
            ItemStack itemstack = this.f_97734_.m_7993_();
            graphics.m_280677_(this.f_96547_, this.m_280553_(itemstack), itemstack.m_150921_(), mouseX, mouseY);
        }
        // residues gauge area
        else if (mouseX > f_97735_ + 94 && mouseX < f_97735_ + 94 + 17 && mouseY > f_97736_ + 51 - 17
                && mouseY < f_97736_ + 51) {
            // The bounds are strict, so the hover area is x 95 to 110 and y 35 to 50 relative to
            // the panel. That is the same 16 by 16 square the gauge fills.
            graphics.m_280666_(this.f_96547_, lines, mouseX, mouseY);
        }

    }

    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, this.texture);
        int i = this.f_97735_;
        int j = this.f_97736_;
        graphics.m_280218_(TEXTURE, i, j, 0, 0, this.f_97726_, this.f_97727_);
        // Fire on
        if (this.f_97732_.isLit()) {
            int k = this.f_97732_.getLitProgress();
            // With k = 12 the flame spans 13 rows, from j + 36 to j + 48; a smaller k lowers only
            // its top.
            graphics.m_280218_(TEXTURE, i + 46, j + 36 + 12 - k, 176, 12 - k, 14, k + 1);
        }

        int l = this.f_97732_.getBurnProgress();
        graphics.m_280218_(TEXTURE, i + 67, j + 35, 176, 14, l + 1, 16);
        // 16.0F makes the division floating point. At half capacity l is 8, so rows j + 43 to j +
        // 50 are drawn from source v 39.
        l = Math.round(16.0F * this.residues.getAmount() / FoundryBlockEntity.RESIDUAL_CAPACITY);
        graphics.m_280218_(TEXTURE, i + 95, j + 51 - l, 176, 47 - l, 16, l);
    }
}
