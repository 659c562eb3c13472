/*
 * Defines a spray item whose subtypes are the Skins entries other than BASE; when used on the
 * server, it hands the matching skin name to the NationsGUI Bukkit plugin and then empties the
 * stack. Icons, creative stacks and the name suffix all come from the entry's name, looked up by
 * the stack's meta value. Skins also chooses the texture a vehicle renders with: the first ENTITY
 * skin from NationsGUI that the owner has and that accepts the vehicle, otherwise the vehicle's
 * body texture.
 */
package fr.zenvotec.ngvehicles.common.items.upgrades;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import net.ilexiconn.nationsgui.forge.client.ClientProxy;
import net.ilexiconn.nationsgui.forge.client.itemskin.AbstractSkin;
import net.ilexiconn.nationsgui.forge.client.itemskin.EntitySkin;
import net.ilexiconn.nationsgui.forge.client.itemskin.SkinType;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class ItemSkinSprayer extends Item {

    /**
     * Sized to the entries other than BASE, whose meta is -1, so metas 0 to 7 index it directly.
     */
    private Icon[] icons = new Icon[Skins.values().length - 1];

    public ItemSkinSprayer(int id) {
        super(id);
        this.func_77655_b("skin_spray");
        this.func_77627_a(true);
        this.func_77637_a(NGVehicles.upgradesTab);
        this.func_77625_d(1);
    }

    @Override
    public void func_94581_a(IconRegister register) {
        for (Skins skin : Skins.values()) {
            if (skin != Skins.BASE) {
                // Icon names reuse the skin name, so TRACTOR_BLACK loads
                // ngvehicles:item_skin_tractor_black.
                icons[skin.getMeta()] = register.func_94245_a("ngvehicles:item_skin_" + skin.getName());
            }
        }
    }

    @Override
    public Icon func_77617_a(int meta) {
        return icons[meta];
    }

    /**
     * Runs on the server side only. For meta 0 the plugin receives the player's name field and
     * vehicles_tractor_rainbow.
     */
    @SideOnly(Side.SERVER)
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        Plugin plugin = Bukkit.getPluginManager().getPlugin("NationsGUI");
        // Hands the skin to the NationsGUI plugin through its static addSkinToPlayer method
        try {
            Method method = plugin.getClass().getDeclaredMethod("addSkinToPlayer", String.class, String.class);
            method.invoke(null, player.field_71092_bJ, "vehicles_" + Skins.getSkinFromMeta(stack.func_77960_j()).getName());
            // Emptying the stack and sending the confirmation come after the invoke, so an
            // exception thrown by the lookup or the call skips both and leaves the sprayer intact.
            stack.field_77994_a = 0;
            player.func_71035_c("\u00a7aSkin converted");
        } catch (NoSuchMethodException | NullPointerException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return stack;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        list.add(I18n.func_135053_a("item.skin_sprayer.how_to_convert"));
    }

    @Override
    public void func_77633_a(int id, CreativeTabs tab, List list) {
        for (Skins skin : Skins.values()) {
            if (skin != Skins.BASE) {
                list.add(new ItemStack(id, 1, skin.getMeta()));
            }
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Appends the skin name after a dot, so meta 2 yields the inherited name followed by
        // .tractor_blue.
        return super.func_77667_c(stack) + "." + Skins.getSkinFromMeta(stack.func_77960_j()).getName();
    }

    /**
     * Each entry ties a meta value to a name, a texture location and the vehicle classes it fits.
     * BASE uses the one-argument constructor, so its name, texture and class array stay null.
     */
    public static enum Skins {
        BASE(-1),
        TRACTOR_RAINBOW(0, "tractor_rainbow",                   new ResourceLocation("ngvehicles", "models/vehicles/tractor/skins/tractor_rainbow.png"), EntityTractor.class),
        TRACTOR_BLACK(1, "tractor_black",                       new ResourceLocation("ngvehicles", "models/vehicles/tractor/skins/tractor_black.png"), EntityTractor.class),
        TRACTOR_BLUE(2, "tractor_blue",                         new ResourceLocation("ngvehicles", "models/vehicles/tractor/skins/tractor_blue.png"), EntityTractor.class),
        TRACTOR_GREEN(3, "tractor_green",                       new ResourceLocation("ngvehicles", "models/vehicles/tractor/skins/tractor_green.png"), EntityTractor.class),
        TRACTOR_WHITE(4, "tractor_white",                       new ResourceLocation("ngvehicles", "models/vehicles/tractor/skins/tractor_white.png"), EntityTractor.class),
        TRACTOR_YELLOW(5, "tractor_yellow",                     new ResourceLocation("ngvehicles", "models/vehicles/tractor/skins/tractor_yellow.png"), EntityTractor.class),
        TRACTOR_EDITION_ONE(6, "tractor_edition_one",           new ResourceLocation("ngvehicles", "models/vehicles/tractor/skins/tractor_edition_one.png"), EntityTractor.class),
        TRACTOR_CHRISTMAS(7, "tractor_christmas",               new ResourceLocation("ngvehicles", "models/vehicles/tractor/skins/tractor_christmas.png"), EntityTractor.class);

        private int meta;
        private String name;
        private ResourceLocation skin;
        private Class<? extends EntityPoweredVehicle>[] compatibleVehicles;

        private Skins(int meta) {
            this.meta = meta;
        }

        @SuppressWarnings("unchecked")
        private Skins(int meta, String name, ResourceLocation skin, Class<? extends EntityPoweredVehicle>... compatibleVehicle) {
            this.meta = meta;
            this.name = name;
            this.skin = skin;
            compatibleVehicles = compatibleVehicle;
        }

        public int getMeta() {
            return meta;
        }

        public String getName() {
            return name;
        }

        public ResourceLocation getSkin() {
            return skin;
        }

        public Class<? extends EntityPoweredVehicle>[] getCompatibleVehicles() {
            return compatibleVehicles;
        }

        /**
         * Walks the ENTITY skins in order. The owner value is read from the vehicle under
         * EntityPoweredVehicle.OWNER, and each skin the owner has is cast to EntitySkin and asked
         * whether it accepts this vehicle. The first match's texture wins, so list order settles
         * ties.
         */
        public static ResourceLocation getFinalTexture(EntityPoweredVehicle vehicle) {
            for(AbstractSkin skin : SkinType.ENTITY.getSkins())
            {
                if(ClientProxy.SKIN_MANAGER.playerHasSkin(vehicle.func_70096_w().func_75681_e(EntityPoweredVehicle.OWNER), skin))
                {
                    EntitySkin entityRideSkin = (EntitySkin)skin;

                    if (entityRideSkin.entityIsValid(vehicle)) return entityRideSkin.getResourceLocation();
                }
            }

            // Reached when the owner holds no ENTITY skin that accepts this vehicle.
            return vehicle.getBodyTexture();
        }

        /**
         * Linear scan; -1 finds BASE, and a meta that no entry has yields null.
         */
        public static Skins getSkinFromMeta(int meta) {
            for (Skins skin : Skins.values()) {
                if (skin.getMeta() == meta) {
                    return skin;
                }
            }
            return null;
        }

        /**
         * Compares class names rather than checking assignability, so only a vehicle whose exact
         * runtime class is listed matches; a subclass of EntityTractor would not. A null stack
         * gives false.
         */
        public static boolean isVehicleCompatible(EntityPoweredVehicle vehicle, ItemStack stack) {
            if (stack != null) {
                Skins skin = getSkinFromMeta(stack.func_77960_j());
                for (Class<? extends EntityPoweredVehicle> vehicleClass : skin.getCompatibleVehicles()) {
                    if (vehicleClass.getName().equals(vehicle.getClass().getName())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
