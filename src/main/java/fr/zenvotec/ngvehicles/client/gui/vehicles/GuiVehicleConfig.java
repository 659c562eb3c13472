/*
 * Client screen showing a powered vehicle's settings: the owner, time since creation, distance,
 * fuel and a durability bar, with a column of tabs on its left edge. The constructor rebuilds the
 * shared static TABS list with this screen, the permissions screen (which gets a back-reference to
 * this one) and optional inventory and trailer-storage tabs that send a request message to the
 * server. Drawing and mouse handling both walk TABS with the same 31-pixel vertical step, so tab i
 * sits in one slot for both. Owner and permission flags live here: the owner-change modal and the
 * permissions tab change them, and update() sends the whole state in one MessageVehicleGui.
 */
package fr.zenvotec.ngvehicles.client.gui.vehicles;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.inventory.IStorage;
import fr.zenvotec.ngvehicles.common.network.packets.MessageOpenStorage;
import fr.zenvotec.ngvehicles.common.network.packets.MessageVehicleGui;
import fr.zenvotec.ngvehicles.common.network.packets.MessageVehicleInventory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.ilexiconn.nationsgui.forge.client.ClientEventHandler;
import net.ilexiconn.nationsgui.forge.client.gui.GuiScreenTab;
import net.ilexiconn.nationsgui.forge.client.gui.faction.ModalGui;
import net.ilexiconn.nationsgui.forge.client.gui.modern.ModernGui;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Acts both as the main screen and as its own first tab entry.
 */
public class GuiVehicleConfig extends GuiScreen implements GuiScreenTab {
    /**
     * Shared by every screen that draws this tab column. Each new config screen clears and refills
     * it, so only the tabs of the most recently built config screen are listed.
     */
    public static final List<GuiScreenTab> TABS = new ArrayList<GuiScreenTab>();
    public static final ResourceLocation TEXTURE = new ResourceLocation("ngvehicles", "textures/gui/vehicle_settings.png");
    /**
     * Panel size in pixels, set in func_73866_w_ to match the 182x163 area of the texture.
     */
    protected int xSize, ySize;
    /**
     * Top-left corner of the centred panel. All drawing and hit tests are offsets from it.
     */
    protected int guiLeft, guiTop;
    private EntityPoweredVehicle vehicle;
    private String owner;
    private long creationDate;
    private long distance;
    private boolean isFactionMembersAllowed;
    private boolean isEnterpriseMembersAllowed;
    /**
     * Player names kept so they can be sent back unchanged in each MessageVehicleGui.
     */
    private List<String> whitelistedPlayers;
    /**
     * Its enterpriseBox and factionBox checkboxes hold the live permission states read by update()
     * and written by the setters.
     */
    private GuiVehiclePermissionConfig permsGui;

    public GuiVehicleConfig(EntityPoweredVehicle vehicle, String owner, long creationDate, long distance, boolean isEnterpriseMembersAllowed, boolean isFactionMembersAllowed, final List<String> whitelistedPlayers) {
        this.vehicle = vehicle;
        this.owner = owner;
        this.creationDate = creationDate;
        this.distance = distance;
        this.isEnterpriseMembersAllowed = isEnterpriseMembersAllowed;
        this.isFactionMembersAllowed = isFactionMembersAllowed;
        this.whitelistedPlayers = whitelistedPlayers;
        // Clearing first keeps tab indices starting at 0 with this screen, so the first slot is
        // always this screen and the second the permissions tab.
        TABS.clear();
        TABS.add(this);
        TABS.add(permsGui = new GuiVehiclePermissionConfig(this));

        // Inventory and storage tabs are appended only when the vehicle has them, so tab count
        // varies from two to four.
        if (this.vehicle.hasInventory()) {
            TABS.add(new GuiScreenTab() {
                @Override
                public Class<? extends GuiScreen> getClassReferent() {
                    // Only used to compare with the open screen's class and to pick the icon
                    // column.
                    return GuiVehicleHelicopterInv.class;
                }

                @Override
                public void call() {
                    // Opening happens through the server, which is expected to answer by showing
                    // the inventory screen.
                    NGVehicles.getInstance().getNetwork().sendToServer(new MessageVehicleInventory(vehicle));
                }

            });
        }

        if (this.vehicle.hasTrailer()) {
            // A tractor with a fake inventory gets the storage tab even when its trailer is not an
            // IStorage.
            if (this.vehicle.getTrailer() instanceof IStorage || (this.vehicle instanceof EntityTractor && ((EntityTractor) this.vehicle).hasFakeInventory())) {
                TABS.add(new GuiScreenTab() {

                    @Override
                    public Class<? extends GuiScreen> getClassReferent() {
                        // GuiScreen.class never equals the class of this screen, so this tab is
                        // never drawn as active here; it also selects icon column 2 in
                        // getTabIndex.
                        return GuiScreen.class;
                    }

                    @Override
                    public void call() {
                        NGVehicles.getInstance().getNetwork().sendToServer(new MessageOpenStorage(vehicle.getUid()));
                    }

                });
            }
        }
    }

    @Override
    public void func_73866_w_() {
        this.xSize = 182;
        this.ySize = 163;
        // Centres the panel; for a 320-pixel-wide screen, guiLeft = (320 - 182) / 2 = 69.
        this.guiLeft = (this.field_73880_f - this.xSize) / 2;
        this.guiTop = (this.field_73881_g - this.ySize) / 2;
        // Button id 0 opens the owner modal and id 1 closes the screen (see func_73875_a).
        field_73887_h.add(new ButtonSwitchOwner(0, guiLeft + 151, guiTop + 58));
        field_73887_h.add(new ButtonCloseButtonGUI(1, guiLeft + 167, guiTop - 10));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Background is drawn before the panel so the panel sits on top of it.
        func_73873_v_();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        ModernGui.drawModalRectWithCustomSizedTexture(guiLeft, guiTop, 0, 0, this.xSize, this.ySize, 512, 512, false);
        ModernGui.drawScaledString(I18n.func_135053_a(vehicle.func_70023_ak()), guiLeft + 34, guiTop + 13, 0xFFFFFF, 1.5f, false, false);
        drawScaledString(I18n.func_135053_a("vehicle.config.owner"), guiLeft + 12, guiTop + 49, 0x000000, 1f, false, false);
        func_73731_b(this.field_73886_k, this.owner, guiLeft + 31, guiTop + 62, 0xFFFFFF);
        drawScaledString(I18n.func_135053_a("vehicle.config.properties"), guiLeft + 12, guiTop + 82, 0x000000, 1f, false, false);
        func_73731_b(this.field_73886_k, parseTime(creationDate), guiLeft + 31, guiTop + 96, 0xFFFFFF);
        func_73731_b(this.field_73886_k, parseDistance(distance), guiLeft + 31, guiTop + 116, 0xFFFFFF);
        // Fuel values are divided by 1000 and truncated, so 45600 of 80000 shows "45 / 80 L".
        func_73731_b(this.field_73886_k, (int) (this.vehicle.getCurrentFuel() / 1000) + " / " + (int) (this.vehicle.getFuelCapacity() / 1000) + " L", guiLeft + 31, guiTop + 136, 0xFFFFFF);
        // The vehicle's own 18x18 icon replaces the bound texture, so TEXTURE is bound again
        // before the durability bar.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(vehicle.getGuiIcon());
        ModernGui.drawModalRectWithCustomSizedTexture(guiLeft + 8, guiTop + 8, 0, 0, 18, 18, 18, 18, false);
        // Durability is taken as a percentage: 75 gives progress 0.75 and a bar of 40.5, truncated
        // to 40 px out of 54.
        Float progress = this.vehicle.getDurability() * 1f / 100f;
        Float barHeight = progress * 54f;
        int barHeightInt = barHeight.intValue();
        // With a 40 px bar the offset is 14, so both the screen y and the texture v move down by
        // 14 and the bar fills upward from the bottom.
        int offsetHeight = 54 - barHeightInt;
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        ModernGui.drawModalRectWithCustomSizedTexture(guiLeft + 141, guiTop + 92 + offsetHeight, 201, 0 + offsetHeight, 7, barHeightInt, 512, 512, false);
        for (int i = 0; i < TABS.size(); i++) {
            GuiScreenTab type = TABS.get(i);
            // The colour is reset for each tab because the inactive branch leaves alpha at 0.75.
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            int iconColumn = getTabIndex(TABS.get(i));
            // A tab counts as active only when its referent class is exactly the class of the open
            // screen; subclasses do not match.
            if (getClass() == type.getClassReferent()) {
                ModernGui.drawModalRectWithCustomSizedTexture(guiLeft - 23, guiTop + 47 + i * 31, 483, 0, 29, 30, 512, 512, false);
                // The active tab is 29 px wide at left - 23, while an inactive one is 23 px wide
                // at left - 19. Icons come from column 461 + iconColumn * 17 at v 30.
                ModernGui.drawModalRectWithCustomSizedTexture(guiLeft - 23 + 6, guiTop + 47 + i * 31 + 6, 461 + iconColumn * 17, 30, 17, 17, 512, 512, false);
            } else {
                ModernGui.drawModalRectWithCustomSizedTexture(guiLeft - 19, guiTop + 47 + i * 31, 460, 0, 23, 30, 512, 512, false);
                // Blending draws inactive tab icons at 75% opacity.
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.75f);
                ModernGui.drawModalRectWithCustomSizedTexture(guiLeft - 19 + 4, guiTop + 47 + i * 31 + 6, 461 + iconColumn * 17, 30, 17, 17, 512, 512, false);
                GL11.glDisable(GL11.GL_BLEND);
            }
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // Only the left button switches tabs; every click still reaches the base class afterwards.
        if (mouseButton == 0) {
            int left = guiLeft;
            int top = guiTop;
            for (int i = 0; i < TABS.size(); i++) {
                GuiScreenTab type = TABS.get(i);
                // The hit box spans x from left - 20 to left + 3 and y from 47 + i * 31 to 77 + i
                // * 31, both ends inclusive; tab 1 covers y from top + 78 to top + 108.
                if (mouseX >= left - 20 && mouseX <= left + 3 && mouseY >= top + 47 + i * 31 && mouseY <= top + 47 + 30 + i * 31) {
                    this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
                    // Clicking the tab already open plays the sound but does nothing else.
                    if (getClass() != type.getClassReferent()) {
                        try {
                            // A failing tab action is printed and the loop goes on to the
                            // remaining tabs.
                            type.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    /**
     * Picks the largest unit whose threshold the elapsed time exceeds, then truncates: 5,400,000
     * ms (90 minutes) gives "1 heure(s)".
     */
    private String parseTime(long creationDate) {
        long time = System.currentTimeMillis() - creationDate;
        // Thresholds are strict, so exactly 86,400,000 ms falls to the hours branch and reads "24
        // heure(s)".
        if (time > 86400000) {
            return (time / 1000 / 60 / 60 / 24) + " jour(s)";
        } else if (time > 3600000) {
            return (time / 1000 / 60 / 60) + " heure(s)";
        } else if (time > 60000) {
            return (time / 1000 / 60) + " min(s)";
        } else if (time > 1000) {
            return (time / 1000) + " sec(s)";
        }
        // Elapsed time of one second or less, or a creation date in the future, ends here.
        return "None";
    }

    private String parseDistance(long distance) {
        String s;
        // Below 1000 the raw value is shown with "m", e.g. 999 gives "999m".
        if (distance < 1000) {
            s = distance + "m";
        } else if (distance < 100000) {
            // One optional decimal place: 12340 gives "12.3Km" and 5000 gives "5Km"; the separator
            // follows the default locale.
            DecimalFormat df = new DecimalFormat("########.#");
            s = df.format(distance / 1000.0) + "Km";
        } else {
            // Rounded to the nearest kilometre: 150999 gives "151Km".
            s = Math.round(distance / 1000.0) + "Km";
        }
        return s;
    }

    @Override
    protected void func_73875_a(GuiButton button) {
        // Dispatches on the ids given in func_73866_w_.
        switch (button.field_73741_f) {
            case 0:
                // The modal keeps this screen as the one it returns to.
                Minecraft.func_71410_x().func_71373_a(new ChangeOwnerModalGui(this));
                break;
            case 1:
                // Passing null closes every screen and returns to the game.
                Minecraft.func_71410_x().func_71373_a(null);
            default:
                break;
        }
    }

    /**
     * Sends the full state, including owner and whitelist, to the server in one message.
     */
    public void update() {
        // Once the permissions tab has built both checkboxes, their states are sent; until then
        // the flags cached here are used.
        if (this.permsGui.enterpriseBox != null && this.permsGui.factionBox != null) {
            NGVehicles.getInstance().getNetwork().sendToServer(new MessageVehicleGui(vehicle.getUid(), owner, creationDate, permsGui.enterpriseBox.getState(), permsGui.factionBox.getState(), distance, this.whitelistedPlayers));
        }
        else {
        	 NGVehicles.getInstance().getNetwork().sendToServer(new MessageVehicleGui(vehicle.getUid(), owner, creationDate, isEnterpriseMembersAllowed(), isFactionMembersAllowed(), distance, this.whitelistedPlayers));
        }
    }

    /**
     * Replaces all shown values at once; nothing is sent to the server from here.
     */
    public void update(String owner, long creationDate, long distance, boolean isEnterpriseMembersAllowed, boolean isFactionMembersAllowed, List<String> whitelist) {
        this.owner = owner;
        this.creationDate = creationDate;
        this.distance = distance;
        // The setters also push the flags into the permission checkboxes, so those must already
        // exist when this runs.
        this.setEnterpriseMembersAllowed(isEnterpriseMembersAllowed);
        this.setFactionMembersAllowed(isFactionMembersAllowed);
        this.whitelistedPlayers = whitelist;
    }

    public EntityPoweredVehicle getVehicle() {
        return vehicle;
    }

    @Override
    public void call() {
        // Selecting this tab from another screen reopens this same instance, with its current
        // values.
        Minecraft.func_71410_x().func_71373_a(this);
    }

    @Override
    public Class<? extends GuiScreen> getClassReferent() {
        // Returns the runtime class, so a subclass would match only its own screens.
        return getClass();
    }

    // Column of the tab icon in the texture sheet
    public static int getTabIndex(GuiScreenTab inventoryTab) {
        // Class.toString gives "class " plus the fully qualified name, so these checks match on
        // parts of that name.
        String classReferent = inventoryTab.getClassReferent().toString();
        if (classReferent.contains("GuiVehicleConfig")) {
            return 0;
        } else if (classReferent.contains("GuiVehiclePermissionConfig")) {
            return 1;
        } else if (classReferent.contains("GuiScreen")) {
            // Matches GuiScreen.class from the storage tab; any referent matching none of the
            // three names, such as GuiVehicleHelicopterInv, gets column 0.
            return 2;
        }
        return 0;
    }

    public boolean isEnterpriseMembersAllowed() {
        return isEnterpriseMembersAllowed;
    }

    public void setEnterpriseMembersAllowed(boolean isEnterpriseMembersAllowed) {
        this.isEnterpriseMembersAllowed = isEnterpriseMembersAllowed;
        // Keeps the cached flag and the permissions tab checkbox in step.
        this.permsGui.enterpriseBox.setState(isEnterpriseMembersAllowed);
    }

    public boolean isFactionMembersAllowed() {
        return isFactionMembersAllowed;
    }

    public void setFactionMembersAllowed(boolean isFactionMembersAllowed) {
        this.isFactionMembersAllowed = isFactionMembersAllowed;
        this.permsGui.factionBox.setState(isFactionMembersAllowed);
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isOwner() {
        // Case-sensitive comparison of the stored owner name with the local client's user name.
        return owner.equals(Minecraft.func_71410_x().func_110432_I().func_111285_a());
    }

    /**
     * 19x16 button drawn from TEXTURE at u 182.
     */
    public static class ButtonSwitchOwner extends GuiButton {
        public ButtonSwitchOwner(int id, int x, int y) {
            super(id, x, y, 19, 16, "");
        }

        @Override
        public void func_73737_a(Minecraft mc, int mouseX, int mouseY) {
            if (this.field_73748_h) {
                mc.func_110434_K().func_110577_a(TEXTURE);
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                // Hover uses exclusive right and bottom edges: a button at x 100 with width 19 is
                // hovered for x 100 to 118.
                this.field_82253_i = mouseX >= this.field_73746_c && mouseY >= this.field_73743_d && mouseX < this.field_73746_c + this.field_73747_a && mouseY < this.field_73743_d + this.field_73745_b;
                // The hovered image is at v 0 and the normal one at v 16.
                ModernGui.drawModalRectWithCustomSizedTexture(field_73746_c, field_73743_d, 182, this.field_82253_i ? 0 : 16, field_73747_a, field_73745_b, 512, 512, false);
                this.func_73739_b(mc, mouseX, mouseY);
            }
        }
    }

    public static class ButtonCloseButtonGUI extends GuiButton {

        public ButtonCloseButtonGUI(int id, int x, int y) {
            super(id, x, y, 9, 10, "");
        }

        @Override
        public void func_73737_a(Minecraft mc, int mouseX, int mouseY) {
            if (this.field_73748_h) {
                mc.func_110434_K().func_110577_a(TEXTURE);
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                this.field_82253_i = mouseX >= this.field_73746_c && mouseY >= this.field_73743_d && mouseX < this.field_73746_c + this.field_73747_a && mouseY < this.field_73743_d + this.field_73745_b;
                // 9x10 sprite: v 42 when hovered, v 32 otherwise.
                ModernGui.drawModalRectWithCustomSizedTexture(field_73746_c, field_73743_d, 182, this.field_82253_i ? 42 : 32, field_73747_a, field_73745_b, 512, 512, false);
                this.func_73739_b(mc, mouseX, mouseY);
            }
        }
    }

    /**
     * Modal that reassigns the vehicle to a player found in the client's player list, then returns
     * to the config screen.
     */
    public static class ChangeOwnerModalGui extends ModalGui {
        public GuiVehicleConfig main;
        private GuiButton confirmButton, cancelButton;
        private GuiTextField usernameInput;
        /**
         * Time in milliseconds until which the error text stays visible.
         */
        private long timer;
        private String error;

        public ChangeOwnerModalGui(GuiVehicleConfig main) {
            super(main);
            this.main = main;

        }

        @Override
        public void func_73866_w_() {
            super.func_73866_w_();
            // These buttons are not added to the button list; they are drawn by hand in
            // func_73863_a and clicks are matched by coordinates in func_73864_a.
            this.confirmButton = new GuiButton(0, this.guiLeft + 53, this.guiTop + 95, 118, 20, I18n.func_135053_a("vehicle.owning.modal.confirm"));
            this.cancelButton = new GuiButton(1, this.guiLeft + 183, this.guiTop + 95, 118, 20, I18n.func_135053_a("vehicle.owning.modal.cancel"));
            this.usernameInput = new GuiTextField(this.field_73886_k, this.guiLeft + 56, this.guiTop + 68, 247, 10);
            // Starts unfocused; a click in the field focuses it through the call at the end of
            // func_73864_a.
            this.usernameInput.func_73786_a(false);
            // Caps input at 17 characters.
            this.usernameInput.func_73804_f(17);
        }

        @Override
        public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
            super.func_73863_a(mouseX, mouseY, partialTicks);
            drawScaledString(I18n.func_135053_a("vehicle.owning.modal.title"), this.guiLeft + 53, this.guiTop + 16, 0xFFFFFF, 1.3f, false, false);
            drawScaledString(I18n.func_135053_a("vehicle.owning.modal.desc_1"), this.guiLeft + 53, this.guiTop + 30, 0xFFFFFF, 1.0f, false, false);
            drawScaledString(I18n.func_135053_a("vehicle.owning.modal.desc_2"), this.guiLeft + 53, this.guiTop + 40, 0xFFFFFF, 1.0f, false, false);
            drawScaledString(I18n.func_135053_a("vehicle.owning.modal.desc_3"), this.guiLeft + 53, this.guiTop + 50, 0xFFFFFF, 1.0f, false, false);
            ClientEventHandler.STYLE.bindTexture("faction_modal");
            ModernGui.drawModalRectWithCustomSizedTexture(this.guiLeft + 53, this.guiTop + 62, 0, 158, 249, 20, 512, 512, false);
            this.usernameInput.func_73795_f();
            // The error is shown for 2500 ms after showError, centred at x guiLeft + 171 above the
            // modal.
            if (this.timer > System.currentTimeMillis()) {
                func_73732_a(this.field_73886_k, this.error, this.guiLeft + 171, this.guiTop - 30, 0xFF5555);
            }
            this.confirmButton.func_73737_a(Minecraft.func_71410_x(), mouseX, mouseY);
            this.cancelButton.func_73737_a(Minecraft.func_71410_x(), mouseX, mouseY);
        }

        @Override
        protected void func_73869_a(char key, int keyId) {
            this.usernameInput.func_73802_a(key, keyId);
            super.func_73869_a(key, keyId);
        }

        @Override
        public void func_73876_c() {
            this.usernameInput.func_73780_a();
        }

        @Override
        protected void func_73864_a(int mouseX, int mouseY, int button) {
            if (button == 0) {
                // Matches the confirm button's area with strict bounds, so its border pixels do
                // not count.
                if (mouseX > this.guiLeft + 53 && mouseX < this.guiLeft + 53 + 118 && mouseY > this.guiTop + 95 && mouseY < this.guiTop + 95 + 20) {
                    // Empty input gives the empty-field error without searching the player list.
                    if (!this.usernameInput.func_73781_b().isEmpty()) {
                        boolean connected = false;
                        this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
                        // Searches the client's list of online players, so only players currently
                        // listed can become owner.
                        for (GuiPlayerInfo info : (List<GuiPlayerInfo>) Minecraft.func_71410_x().func_71391_r().field_72559_c) {
                            // Uses the last space-separated word of the listed name, so "[Mod]
                            // Steve" yields "Steve".
                            String playerName = info.field_78831_a.split(" ")[info.field_78831_a.split(" ").length - 1];
                            if (this.usernameInput.func_73781_b().equalsIgnoreCase(playerName)) {
                                // The spelling from the player list is stored, not the typed one,
                                // since the match ignores case.
                                this.main.setOwner(playerName);
                                this.main.update();
                                // Returns to the config screen after update() has sent the new
                                // owner.
                                Minecraft.func_71410_x().func_71373_a(this.guiFrom);
                                connected = true;
                            }
                        }
                        // Shown only when no listed player matched the typed name.
                        if (!connected) {
                            this.showError(I18n.func_135053_a("vehicle.owning.modal.error_notconnected"));
                        }
                    } else {
                        this.showError(I18n.func_135053_a("vehicle.owning.modal.error_emptyfield"));
                    }
                }
                // Cancel area, with the same strict bounds and size as confirm.
                if (mouseX > this.guiLeft + 183 && mouseX < this.guiLeft + 183 + 118 && mouseY > this.guiTop + 95 && mouseY < this.guiTop + 95 + 20) {
                    this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
                    Minecraft.func_71410_x().func_71373_a(this.guiFrom);
                }
            }
            // Every click also reaches the text field so it can gain or lose focus.
            this.usernameInput.func_73793_a(mouseX, mouseY, button);
            super.func_73864_a(mouseX, mouseY, button);
        }

        private void showError(String msg) {
            // Each call restarts the 2500 ms display and replaces the message.
            this.timer = System.currentTimeMillis() + 2500;
            this.error = msg;
        }
    }

    /**
     * Returns the list held by this screen itself, not a copy.
     */
    public List<String> getWhitelist() {
        return whitelistedPlayers;
    }

    /**
     * Draws text at screen coordinates (x, y) under a scale by dividing them by the scale: with
     * scale 1.5 and x = 34, it draws at 22 in scaled space, which lands at 33 on screen after
     * truncation.
     */
    public static void drawScaledString(String text, int x, int y, int color, float scale, boolean centered, boolean shadow) {
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, scale);
        float newX = x;
        // Centring moves the start left by half the scaled text width, so x marks the middle.
        if (centered) {
            newX = x - (Minecraft.func_71410_x().field_71466_p.func_78256_a(text) * scale / 2f);
        }
        if (shadow) {
            // The shadow pass is drawn one unit lower, before the main text, in a colour derived
            // from the given colour.
            Minecraft.func_71410_x().field_71466_p.func_85187_a(text, (int) (newX / scale), (int) ((y + 1) / scale), (color & 16579836) >> 2 | color & -16777216, false);
        }
        Minecraft.func_71410_x().field_71466_p.func_85187_a(text, (int) (newX / scale), (int) (y / scale), color, false);
        GL11.glPopMatrix();
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f); // reset color

    }
}
