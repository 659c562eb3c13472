package fr.zenvotec.ngvehicles.client.gui;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.inventory.container.ContainerJack;
import fr.zenvotec.ngvehicles.common.network.packets.MessageJackScan;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Upgrade screen of a jack: six upgrade slots of the jacked vehicle above the player inventory,
 * and one button that asks the server to scan for a vehicle or to free the jacked one.
 */
public class GuiJack extends GuiContainer {

    /** The panel at (0, 0), an enabled slot frame at (0, 174) and a disabled one at (18, 174). */
    public static final ResourceLocation textures = new ResourceLocation("ngvehicles", "textures/gui/vehicle_jack.png");

    private final TileEntityJack tile;
    private final ContainerJack container;
    private GuiButton scanButton;

    public GuiJack(TileEntityJack tile, InventoryPlayer inventory) {
        this(tile, new ContainerJack(tile, inventory));
    }

    private GuiJack(TileEntityJack tile, ContainerJack container) {
        super(container);
        this.tile = tile;
        this.container = container;
    }

    @Override
    public void func_73866_w_() {
        // Set before the superclass call, which centres the panel from them.
        this.field_74194_b = 256;
        this.field_74195_c = 174;
        super.func_73866_w_();
        this.field_73887_h.clear();
        this.scanButton = new GuiButton(0, this.field_74198_m + 88, this.field_74197_n + 60, 80, 20, getButtonLabel());
        this.field_73887_h.add(this.scanButton);
    }

    private String getButtonLabel() {
        return I18n.func_135053_a(this.tile.hasJackedVehicle() ? "jack.free" : "jack.scan");
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // The server answers a scan by setting the client tile's vehicle; the slots follow it.
        EntityPoweredVehicle vehicle = this.tile.getJackedVehicle();
        if (this.container.getVehicle() != vehicle) {
            this.container.setVehicle(vehicle);
        }
        if (this.scanButton != null) {
            this.scanButton.field_73744_e = getButtonLabel();
        }
    }

    @Override
    protected void func_73875_a(GuiButton button) {
        if (button.field_73741_f == 0) {
            this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
            NGVehicles.getInstance().getNetwork().sendToServer(new MessageJackScan(this.tile.field_70329_l, this.tile.field_70330_m, this.tile.field_70327_n));
        }
    }

    @Override
    protected void func_74185_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(textures);
        this.func_73729_b(this.field_74198_m, this.field_74197_n, 0, 0, this.field_74194_b, this.field_74195_c);
        // Upgrade slots the vehicle does not allow are neither drawn nor hovered by GuiContainer,
        // so their frames are greyed out here.
        for (int i = 0; i < 6; i++) {
            Slot slot = this.container.func_75139_a(i);
            this.func_73729_b(this.field_74198_m + slot.field_75223_e - 1, this.field_74197_n + slot.field_75221_f - 1, slot.func_111238_b() ? 0 : 18, 174, 18, 18);
        }

        this.field_73886_k.func_78276_b(I18n.func_135053_a("tile.jack.name"), this.field_74198_m + 8, this.field_74197_n + 6, 0x404040);
        EntityPoweredVehicle vehicle = this.tile.getJackedVehicle();
        String status = vehicle != null ? I18n.func_135053_a(vehicle.func_70023_ak()) : I18n.func_135053_a("jack.noVehicle");
        this.func_73732_a(this.field_73886_k, status, this.field_74198_m + 128, this.field_74197_n + 30, 0xFFFFFF);
    }
}
