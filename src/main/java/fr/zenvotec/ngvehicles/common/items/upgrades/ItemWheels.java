/*
 * Defines a wheel upgrade item whose subtypes are the WheelTier entries other than BASE, each
 * keyed by its meta value. The meta indexes the icon array filled at registration, selects the
 * creative-tab stacks and name suffix, and supplies the boost shown as a percentage in the
 * tooltip.
 */
package fr.zenvotec.ngvehicles.common.items.upgrades;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fr.zenvotec.ngvehicles.NGVehicles;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.util.StatCollector;

public class ItemWheels extends Item {

    /**
     * One slot per tier except BASE (meta -1), so metas 0 to 4 index it directly.
     */
    private Icon[] icons = new Icon[WheelTier.values().length - 1];

    public ItemWheels(int id) {
        super(id);
        this.func_77655_b("wheels");
        this.func_77627_a(true);
        this.func_77637_a(NGVehicles.upgradesTab);
        this.func_77625_d(1);
    }

    @Override
    public void func_94581_a(IconRegister register) {
        for (WheelTier tier : WheelTier.values()) {
            if (tier != WheelTier.BASE) {
                // Texture names are one-based: IRON (meta 0) loads ngvehicles:wheels_tier_1 and
                // TIBER (meta 4) loads wheels_tier_5.
                icons[tier.getMeta()] = register.func_94245_a("ngvehicles:wheels_tier_" + (tier.getMeta() + 1));
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // TIBER's 0.3 is scaled and truncated to 30 for %coeff%; the localized text is then split
        // on ## into tooltip lines.
        list.addAll(Arrays.asList(StatCollector.func_74838_a("lore.custom_wheel").replaceAll("%coeff%", (int) (100 * WheelTier.getWheelsTierFromMeta(stack.func_77960_j()).getBoost()) + "").split("##")));
        super.func_77624_a(stack, player, list, advanced);
    }

    @Override
    public Icon func_77617_a(int meta) {
        return icons[meta];
    }

    @Override
    public void func_77633_a(int id, CreativeTabs tab, List list) {
        for (WheelTier tier : WheelTier.values()) {
            if (tier != WheelTier.BASE) {
                list.add(new ItemStack(id, 1, tier.getMeta()));
            }
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // ONYX (meta 3) gives the inherited name followed by .tier_3.
        return super.func_77667_c(stack) + ".tier_" + stack.func_77960_j();
    }

    public static enum WheelTier {
        BASE(-1, 0.0),
        IRON(0, 0.05),
        ADAMANTIUM(1, 0.1),
        DIAMOND(2, 0.15),
        ONYX(3, 0.2),
        TIBER(4, 0.3);

        private int meta;
        private double boost;

        private WheelTier(int meta, double boost) {
            this.meta = meta;
            this.boost = boost;
        }

        public int getMeta() {
            return meta;
        }

        public double getBoost() {
            return boost;
        }

        /**
         * Linear scan over the tiers; a meta that no tier has yields null.
         */
        public static WheelTier getWheelsTierFromMeta(int meta) {
            for (WheelTier tier : WheelTier.values()) {
                if (tier.getMeta() == meta) {
                    return tier;
                }
            }
            return null;
        }
    }
}
