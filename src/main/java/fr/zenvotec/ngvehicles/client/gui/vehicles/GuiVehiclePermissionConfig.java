/*
 * Shows and edits the access rules of the vehicle held by a GuiVehicleConfig: two check boxes for
 * enterprise and faction members, and a whitelist of player names kept in main.getWhitelist(). A
 * typed name is added only if it matches a player in the client's player list. Names are removed
 * with a per-row icon in the expandable list, and main.update() runs after each change. The list
 * switches between a one-line summary and a scrolled, clipped dropdown. While the dropdown is
 * open, the text field and add button are hidden and take no input. The left tab strip switches to
 * the other vehicle screens.
 */
package fr.zenvotec.ngvehicles.client.gui.vehicles;

import net.ilexiconn.nationsgui.forge.client.gui.GuiScreenTab;
import net.ilexiconn.nationsgui.forge.client.gui.GuiScrollBarFaction;
import net.ilexiconn.nationsgui.forge.client.gui.modern.ModernGui;
import net.ilexiconn.nationsgui.forge.client.util.GUIUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;

import org.lwjgl.opengl.GL11;

public class GuiVehiclePermissionConfig extends GuiScreen implements GuiScreenTab {

    /**
     * Panel size and origin. They are set in func_73866_w_ and used by every draw and hit test
     * below.
     */
    protected int xSize;
    protected int ySize;
    protected int guiLeft;
    protected int guiTop;

    private GuiVehicleConfig main;

    /**
     * The check boxes start from main's current flags and toggle only when the viewer is the
     * owner.
     */
    ButtonCheckBoxGui enterpriseBox;
    ButtonCheckBoxGui factionBox;

    private GuiTextField whitelistPlayerField;
    private GuiScrollBarFaction scrollBar;

    private ButtonAddToWhitelist addToWhitelistButton;

    /**
     * True while the whitelist dropdown is open. It is forced back to false whenever the list is
     * null or empty.
     */
    private boolean whitelistExpanded;

    /**
     * Time in milliseconds until which error is drawn; showError sets it.
     */
    private long timer;
    private String error;

    public GuiVehiclePermissionConfig(GuiVehicleConfig main){
        this.main = main;
    }

    @Override
    public void func_73866_w_() {
        this.xSize = 182;
        this.ySize = 163;
        // Centres the 182×163 panel; a 480-wide screen gives guiLeft = (480 − 182) / 2 = 149.
        this.guiLeft = (this.field_73880_f - this.xSize) / 2;
        this.guiTop = (this.field_73881_g - this.ySize) / 2;

        this.scrollBar = new GuiScrollBarFaction(this.guiLeft + 166, this.guiTop + 108, 72);
        this.whitelistPlayerField = new GuiTextField(this.field_73886_k, this.guiLeft + 13, this.guiTop + 128, 141, 16);
        this.whitelistPlayerField.func_73786_a(false);
        this.whitelistPlayerField.func_73804_f(17);

        // Button ids drive func_73875_a: 0 adds a name, 1 closes, and 2 and 3 are the enterprise
        // and faction check boxes.
        this.field_73887_h.add(this.addToWhitelistButton = new ButtonAddToWhitelist(0, this.guiLeft + 133, this.guiTop + 124));
        this.field_73887_h.add(new GuiVehicleConfig.ButtonCloseButtonGUI(1, this.guiLeft + 167, this.guiTop - 10));

        this.field_73887_h.add(this.enterpriseBox = new ButtonCheckBoxGui(this.main, 2, this.guiLeft + 15, this.guiTop + 63, this.main.isEnterpriseMembersAllowed()));
        this.field_73887_h.add(this.factionBox = new ButtonCheckBoxGui(this.main, 3, this.guiLeft + 80, this.guiTop + 63, this.main.isFactionMembersAllowed()));
    }

    @Override
    public void func_73863_a(int mx, int my, float partialTicks) {
        this.func_73873_v_();

        Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiVehicleConfig.TEXTURE);

        // The panel body is the 182×163 region at v=163 of the shared texture.
        ModernGui.drawModalRectWithCustomSizedTexture(this.guiLeft, this.guiTop, 0, 163, this.xSize, this.ySize, 512, 512, false);

        ModernGui.drawScaledString(I18n.func_135053_a(this.main.getVehicle().func_70023_ak()), this.guiLeft + 34, this.guiTop + 13, 16777215, 1.5f, false, false);

        GuiVehicleConfig.drawScaledString(I18n.func_135053_a("vehicle.permissions.global"), this.guiLeft + 12, this.guiTop + 51, 0, 1f, false, false);
        this.func_73731_b(this.field_73886_k, I18n.func_135053_a("vehicle.enterpriseField"), this.guiLeft + 28, this.guiTop + 64, 16777215);
        this.func_73731_b(this.field_73886_k, I18n.func_135053_a("vehicle.factionField"), this.guiLeft + 93, this.guiTop + 64, 16777215);

        GuiVehicleConfig.drawScaledString(I18n.func_135053_a("vehicle.permissions.individual"), this.guiLeft + 12, this.guiTop + 81, 0, 1f, false, false);

        // Binds the vehicle icon for a single draw, then rebinds the shared texture that the tabs
        // need.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.main.getVehicle().getGuiIcon());
        ModernGui.drawModalRectWithCustomSizedTexture(this.guiLeft + 8, this.guiTop + 8, 0, 0, 18, 18, 18, 18, false);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiVehicleConfig.TEXTURE);

        // Same tab geometry as the inventory screen: rows 31 px apart from top+47, with the
        // current tab wider and opaque and the others dimmed to 0.75 alpha.
        for (int i = 0; i < GuiVehicleConfig.TABS.size(); i++){

            GuiScreenTab type = GuiVehicleConfig.TABS.get(i);

            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            int iconColumn = GuiVehicleConfig.getTabIndex(GuiVehicleConfig.TABS.get(i));

            if (this.getClass() == type.getClassReferent()){

                ModernGui.drawModalRectWithCustomSizedTexture(
                        this.guiLeft - 23, this.guiTop + 47 + i * 31, 483, 0, 29, 30, 512, 512, false
                );

                ModernGui.drawModalRectWithCustomSizedTexture(
                        this.guiLeft - 23 + 4, this.guiTop + 47 + i * 31 + 6, 461 + (iconColumn * 17), 30, 17, 17, 512, 512, false
                );

            } else {
                ModernGui.drawModalRectWithCustomSizedTexture(
                        this.guiLeft - 19, this.guiTop + 47 + i * 31, 460, 0, 23, 30, 512, 512, false
                );

                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.75f);
                ModernGui.drawModalRectWithCustomSizedTexture(
                        this.guiLeft - 19 + 4, this.guiTop + 47 + i * 31 + 6, 461 + (iconColumn * 17), 30, 17, 17, 512, 512, false
                );
                GL11.glDisable(GL11.GL_BLEND);

            }

        }

        GuiVehicleConfig.drawScaledString(I18n.func_135053_a("vehicle.permissions.individual_new"), this.guiLeft + 12, this.guiTop + 115, 0, 1f, false, false);

        // Hides the add button while the dropdown covers it.
        this.addToWhitelistButton.field_73748_h = !this.whitelistExpanded;

        // Collapses the dropdown once the last entry is gone, so the field and button come back.
        if (this.whitelistExpanded && (this.main.getWhitelist() == null || this.main.getWhitelist().isEmpty())){
            this.whitelistExpanded = false;
        }

        // When collapsed, only the first name is shown, at top+94, as a summary of the list.
        if (this.main.getWhitelist() != null && !this.main.getWhitelist().isEmpty()){
            this.func_73731_b(this.field_73886_k, this.main.getWhitelist().get(0), this.guiLeft + 15, this.guiTop + 94, 16777215);
        }

        Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiVehicleConfig.TEXTURE);

        if (this.whitelistExpanded && this.main.getWhitelist() != null && !this.main.getWhitelist().isEmpty()){
            ModernGui.drawModalRectWithCustomSizedTexture(this.guiLeft + 11, this.guiTop + 106, 210, 0, 160, 76, 512, 512, false);
            // Clips the rows to the 160×76 box, which holds about five 15 px rows, so scrolled
            // entries are cut at its edges.
            GUIUtils.startGLScissor(this.guiLeft + 11, this.guiTop + 106, 160, 76);

            for (int i = 0; i < this.main.getWhitelist().size(); ++i)
            {
                int offsetX = this.guiLeft + 12;
                // Each row sits 15 px below the previous one and is shifted by getSlideTypes. The
                // float sum is truncated by intValue.
                Float offsetY = this.guiTop + 108 + i * 15 + this.getSlideTypes();
                Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiVehicleConfig.TEXTURE);
                ModernGui.drawModalRectWithCustomSizedTexture(offsetX, offsetY.intValue(), 211, 1, 152, 15, 512, 512, false);
                // The 9×11 remove icon sits 138 px into each row; func_73864_a tests clicks near
                // the same spot.
                ModernGui.drawModalRectWithCustomSizedTexture(offsetX + 138, (offsetY.intValue() + 2), 201, 54, 9, 11, 512, 512, false);
                func_73731_b(this.field_73886_k, this.main.getWhitelist().get(i), (offsetX + 3), (offsetY.intValue() + 2), 16777215);
            }

            GUIUtils.endGLScissor();
            this.scrollBar.draw(mx, my);
        }

        // The text field is drawn only while collapsed, because the dropdown takes its area.
        if (!this.whitelistExpanded){
            this.whitelistPlayerField.func_73795_f();
        }

        // The message stays on screen for 2500 ms after showError and then disappears without any
        // further call.
        if (this.timer > System.currentTimeMillis()){
            this.func_73731_b(this.field_73886_k, this.error, this.guiLeft + 11, this.guiTop + 142, 16733525);
        }

        // The base class draws the buttons last, on top of the panel.
        super.func_73863_a(mx, my, partialTicks);

    }


    private float getSlideTypes() {
        // Up to five entries there is no scrolling. Past that, the list shifts up by (size - 5) *
        // 15 px times the slider value, so 8 entries at full slider give -45.
        return this.main.getWhitelist().size() > 5 ? -(this.main.getWhitelist().size() - 5) * 15 * this.scrollBar.getSliderValue() : 0;
    }

    public void func_73876_c()
    {
        // Advances the text field only while it is visible.
        if (!this.whitelistExpanded){
            this.whitelistPlayerField.func_73780_a();
        }

    }


    @Override
    protected void func_73869_a(char character, int key)
    {
        // Keys reach the text field only while the list is collapsed; the base handler still gets
        // every key.
        if (!this.whitelistExpanded){
            this.whitelistPlayerField.func_73802_a(character, key);
        }

        super.func_73869_a(character, key);
    }

    @Override
    protected void func_73864_a(int mx, int my, int b){
        if (b == 0) {

            for (int i = 0; i < GuiVehicleConfig.TABS.size(); i++){

                GuiScreenTab type = GuiVehicleConfig.TABS.get(i);

                // Uses the same hit box as the inventory screen's tabs: from 20 px left of the
                // panel to 3 px inside it, over each 31 px row.
                if ((mx >= this.guiLeft - 20) && (mx <= this.guiLeft + 3) && (my >= this.guiTop + 47 + i * 31) && (my <= (this.guiTop + 47 + 30 + i * 31))) {

                    this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);

                    if (this.getClass() != type.getClassReferent()){
                        try {
                            type.call();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }

            }

            // The header band from top+90 to top+106 toggles the dropdown, but only when there is
            // at least one name.
            if ((mx >= this.guiLeft + 11) && (mx <= this.guiLeft + 170) && (my >= this.guiTop + 90) && (my <= (this.guiTop + 106)) && this.main.getWhitelist() != null && !this.main.getWhitelist().isEmpty()){
                this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
                this.whitelistExpanded = !this.whitelistExpanded;
            }

            // Runs after the toggle, so this test uses the expanded state the same click may have
            // just set.
            if (this.whitelistExpanded && this.main.getWhitelist() != null && !this.main.getWhitelist().isEmpty()) {

                for (int i = 0; i < this.main.getWhitelist().size(); ++i)
                {
                    int offsetX = this.guiLeft + 11;
                    // The hit area is taken from a row origin 1 px left of and 2 px above the
                    // drawn one, then offset by 138,3. For row 0 with no scrolling it spans
                    // guiLeft+149..158 by guiTop+109..120.
                    Float offsetY = this.guiTop + 106 + i * 15 + this.getSlideTypes();

                    if (mx >= offsetX + 138 && mx <= (offsetX + 138 + 9) && my >= offsetY.intValue() + 3 && my <= (offsetY.intValue() + 3 + 11)){
                        this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
                        // The list shrinks in place and the loop moves on to the next index, so
                        // the entry that slid into index i is not tested on this click.
                        this.main.getWhitelist().remove(i);
                        this.main.update();
                    }
                }

            }

            // The field gets clicks only while it is shown.
            if (!this.whitelistExpanded){
                this.whitelistPlayerField.func_73793_a(mx, my, b);
            }
        }
        // The base handler passes button clicks on to func_73875_a.
        super.func_73864_a(mx, my, b);
    }

    @Override
    protected void func_73875_a(GuiButton button){
        switch (button.field_73741_f) {

            case 0:
                // An empty field shows the empty-field message and skips the player lookup.
                if (!this.whitelistPlayerField.func_73781_b().isEmpty()) {

                    boolean connected = false;

                    // Looks for the typed name among the players in the client's player list.
                    for (GuiPlayerInfo info : Minecraft.func_71410_x().func_71391_r().field_72559_c) {
                        // The tab list name may carry prefixes; the player name is its last word
                        String playerName = info.field_78831_a.split(" ")[info.field_78831_a.split(" ").length - 1];

                        // Matching ignores case, but the name is stored as the player list spells
                        // it. A name that is already whitelisted is not added and leaves connected
                        // false, so the not-connected message appears.
                        if (this.whitelistPlayerField.func_73781_b().equalsIgnoreCase(playerName) && !this.main.getWhitelist().contains(playerName)) {
                            this.main.getWhitelist().add(playerName);
                            this.main.update();
                            connected = true;
                        }
                    }

                    if (!connected){
                        this.showError(I18n.func_135053_a("vehicle.owning.modal.error_notconnected"));
                    }

                } else {
                    this.showError(I18n.func_135053_a("vehicle.owning.modal.error_emptyfield"));
                }

            break;

            case 1:
                // Passing null closes the screen.
                Minecraft.func_71410_x().func_71373_a(null);
            break;

        }



        // Runs for every button. Each box toggles only when the id matches its own, and a
        // non-owner changes neither.
        if (this.main.isOwner()){
            this.enterpriseBox.press(button);
            this.factionBox.press(button);
        }

    }

    private void showError(String message){
        // Sets the message to show for 2.5 seconds.
        this.timer = System.currentTimeMillis() + 2500;
        this.error = message;
    }

    public GuiVehicleConfig getMainGui(){
        return this.main;
    }

    @Override
    public void call() {
        // Displays this same instance, so whitelistExpanded and any pending error stay as they
        // were.
        Minecraft.func_71410_x().func_71373_a(this);
    }

    @Override
    public Class<? extends GuiScreen> getClassReferent() {
        // A fixed class literal, so the tab comparison matches this exact class.
        return GuiVehiclePermissionConfig.class;
    }


    /**
     * A ten-pixel toggle; each press flips its state and calls update() on the owning config.
     */
    public static class ButtonCheckBoxGui
            extends GuiButton {

        private GuiVehicleConfig gui;
        private boolean state;

        public ButtonCheckBoxGui(GuiVehicleConfig gui, int id, int x, int y, boolean state) {
            super(id, x, y, 10, 10, "");
            this.gui = gui;
            this.state = state;
        }

        public void func_73737_a(Minecraft mc, int mouseX, int mouseY) {

            if (this.field_73748_h) {

                mc.func_110434_K().func_110577_a(GuiVehicleConfig.TEXTURE);

                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

                // Hover uses half-open bounds, so the pixel just past the right or bottom edge is
                // outside.
                this.field_82253_i = ((mouseX >= this.field_73746_c) && (mouseY >= this.field_73743_d) && (mouseX < this.field_73746_c + this.field_73747_a) && (mouseY < this.field_73743_d + this.field_73745_b));

                // Checked boxes use v=42 and unchecked ones v=32, both at u=191.
                ModernGui.drawModalRectWithCustomSizedTexture(this.field_73746_c, this.field_73743_d, 191, this.state ? 42 : 32, this.field_73747_a, this.field_73745_b, 512, 512, false);

                this.func_73739_b(mc, mouseX, mouseY);
            }
        }

        /**
         * Receives every pressed button and ignores any whose id differs from its own.
         */
        public void press(GuiButton button){
            if (button.field_73741_f == this.field_73741_f){
                this.state = !this.state;
                this.gui.update();
            }
        }

        public boolean getState(){
            return this.state;
        }

        public void setState(boolean state){
            this.state = state;
        }

    }

    /**
     * A 19×16 add button whose hover sprite is at v=68 and normal sprite at v=52, both at u=182.
     */
    public static class ButtonAddToWhitelist
            extends GuiButton {

        public ButtonAddToWhitelist(int id, int x, int y) {
            super(id, x, y, 19, 16, "");
        }

        public void func_73737_a(Minecraft mc, int mouseX, int mouseY) {

            if (this.field_73748_h) {

                mc.func_110434_K().func_110577_a(GuiVehicleConfig.TEXTURE);

                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

                this.field_82253_i = ((mouseX >= this.field_73746_c) && (mouseY >= this.field_73743_d) && (mouseX < this.field_73746_c + this.field_73747_a) && (mouseY < this.field_73743_d + this.field_73745_b));

                ModernGui.drawModalRectWithCustomSizedTexture(this.field_73746_c, this.field_73743_d, 182, this.field_82253_i ? 68 : 52, this.field_73747_a, this.field_73745_b, 512, 512, false);

                this.func_73739_b(mc, mouseX, mouseY);
            }
        }
    }

}
