/*
 * Handles a workstation craft request on the server: the client sends the wanted item stack and a
 * server name, and the server looks in NGVehicles.RECIPES for a recipe whose result matches that
 * stack. A match must then pass research gates, vehicle-name gates, skill gates and a check that
 * every material is present. After that the materials are removed, the craft is logged and
 * rewarded, and a copy of the result is given. Any failed gate ends the handler, and a success
 * returns after the first match, so one message crafts at most once.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;
import fr.zenvotec.ngvehicles.common.recipes.Recipes;
import fr.zenvotec.ngvehicles.common.utils.InventoryUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ilexiconn.nationsgui.forge.NationsGUI;
import net.ilexiconn.nationsgui.forge.server.ServerUtils;
import net.ilexiconn.nationsgui.forge.server.util.Translation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class MessageWorkstationCraft implements IPacket, IServerPacket {

	private ItemStack itemStack;
    private String serverName;
	/**
	 * Item ids whose craft adds 100 to the engineer skill; only field_77993_c is compared, so
	 * every damage value of a listed id counts.
	 */
	public static List<Integer> whitelistIdsEngineer = Arrays.asList(19483, 3639, 19488, 10162, 5108, 5109, 5110);
	/**
	 * Entries are either a bare id or an id:damage pair, and the lookup tries both: "3890" matches
	 * any damage, while "3692:8" matches only damage 8. The recorded key always includes damage,
	 * e.g. craft_3692:8.
	 */
	private static final List<String> CRAFT_TO_TRACK = Arrays.asList("3890", "10162", "19483", "19488", "2534", "3693", "3692:8", "3433:0",
	                                                                 "3435:0", "3428", "2578", "2268", "3694");

    // "id:damage" -> "researchDomain#requiredLevel"
    private static final HashMap<String, String> CRAFT_TO_BLOCK = new LinkedHashMap<String, String>() {{
        put("10162:0", "industry#8");
        put("2268:0", "resource#10");
        put("2270:0", "resource#10");
        put("2272:0", "resource#10");
        put("2269:0", "resource#15");
        put("2271:0", "resource#15");
        put("2273:0", "resource#15");
        put("2530:0", "resource#15");
        put("2531:0", "resource#15");
        put("2532:0", "resource#15");
        put("2533:0", "resource#15");
        put("19483:13", "military#7");
        put("19483:16", "military#7");
        put("19483:9", "military#9");
        put("19483:18", "military#10");
        put("19488:0", "military#9");
        put("19483:28", "military#13");
        put("19483:29", "military#13");
        put("19483:30", "military#13");
        put("19483:22", "military#14");
        put("19483:23", "military#15");
        put("19483:32", "military#15");
        put("19483:15", "military#12");
        put("19483:21", "military#12");
        put("4515:0", "industry#12");
        put("3692:0", "technology#1");
        put("3693:4", "technology#1");
        put("3693:8", "technology#1");
        put("3693:12", "technology#2");
        put("3694:0", "technology#3");
        put("3694:4", "technology#5");
        put("3696:0", "technology#3");
        put("3695:8", "technology#3");
        put("2579:0", "technology#4");
        put("2580:0", "technology#4");
        put("2581:0", "technology#4");
        put("2582:0", "technology#4");
        put("3695:0", "technology#4");
        put("3695:4", "technology#4");
        put("3435:0", "technology#4");
        put("3433:0", "technology#4");
        put("3429:0", "technology#5");
        put("3428:0", "technology#5");
        put("3428:1", "technology#5");
        put("3694:8", "technology#5");
        put("2578:0", "technology#5");
        put("2578:1", "technology#6");
        put("2578:2", "technology#7");
        put("3696:4", "technology#6");
        put("3696:8", "technology#6");
        put("3694:12", "technology#6");
        put("3696:12", "technology#7");
        put("3692:8", "industry#11");
        put("3692:12", "industry#11");
        put("3692:4", "industry#11");
        put("3697:0", "technology#6");
        put("3697:4", "technology#6");
    }};

	public MessageWorkstationCraft(ItemStack itemStack, String serverName)
	{
		this.itemStack = itemStack;
        this.serverName = serverName;
	}
	
	/**
	 * Reads a compressed NBT compound into the stack, then the server name, in the order toBytes
	 * writes them. An IOException is rethrown as RuntimeException, so a malformed payload fails
	 * here.
	 */
	@Override
	public void fromBytes(ByteArrayDataInput data) {
        try {
            this.itemStack = ItemStack.func_77949_a(CompressedStreamTools.func_74794_a(data));
            this.serverName = data.readUTF();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
	}
	
	@Override
	public void toBytes(ByteArrayDataOutput data) {
		try {
            // The stack is written into a fresh compound through func_77955_b before compression,
            // so itemStack must be non-null when sending.
            NBTTagCompound nbtTagCompound = new NBTTagCompound();
            this.itemStack.func_77955_b(nbtTagCompound);
            CompressedStreamTools.func_74800_a(nbtTagCompound, data);
            data.writeUTF(this.serverName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
	}
	
	@Override
	public void handleServerPacket(EntityPlayer player) {
		// A match needs equal id, stack size and damage; for id 3639 the stack's BlockEntityComp
		// vehicle string must also equal the recipe key's. Since && binds tighter than ||, a 3639
		// stack with no tag never matches. This is why later 3639 branches can read the tag
		// without a null check.
		for (Recipes craftingRecipe : NGVehicles.RECIPES)
			for(Map.Entry<ItemStack, Recipes.Recipe> entry : craftingRecipe.getRecipes().entrySet())
				if (entry.getKey().field_77993_c == itemStack.field_77993_c &&
				    entry.getKey().field_77994_a == itemStack.field_77994_a &&
				    entry.getKey().func_77960_j() == itemStack.func_77960_j() &&
				    (itemStack.field_77993_c != 3639 || itemStack.func_77978_p() != null && itemStack.func_77978_p().func_74775_l(
					    "BlockEntityComp").func_74779_i("vehicle").equals(entry.getKey().func_77978_p()
							                                                      .func_74775_l("BlockEntityComp").func_74779_i
							                                                      ("vehicle")))) {
                    // Example: id 3692 damage 8 maps to "industry#11", so a sender below 11 gets
                    // the research text through func_71035_c and the handler stops with nothing
                    // consumed.
                    if (CRAFT_TO_BLOCK.containsKey(itemStack.field_77993_c + ":" + itemStack.func_77960_j())) {
                        String[] split = CRAFT_TO_BLOCK.get(itemStack.field_77993_c + ":" + itemStack.func_77960_j()).split("#");
                        String domain = split[0];
                        int level = Integer.parseInt(split[1]);

                        if (ServerUtils.getCountryResearchLevel(player.field_71092_bJ, domain) < level) {
                            player.func_71035_c(Translation.get("§cVous n'avez pas le niveau de recherche requis pour crafter cet item."));
                            return;
                        }
                    }
                    // Two alternatives joined by ||. The first: an id 3639 stack whose lowercased
                    // vehicle name is one of the listed farm vehicles needs resource research of
                    // at least 9. The second: any stack whose lowercased vehicle name is "combat
                    // helicopter" needs military research of at least 8.
                    if (itemStack.field_77993_c == 3639 && itemStack.func_77978_p() != null && itemStack.func_77978_p().func_74764_b("BlockEntityComp") && itemStack
						    .func_77978_p().func_74775_l("BlockEntityComp").func_74764_b("vehicle") && Arrays.asList("seeder", "fertilizer", "plower", "harvester", "grain silo", "tank", "tractor", "snowharvester").contains(itemStack
								                                                                                                                                                                           .func_77978_p().func_74775_l("BlockEntityComp").func_74779_i("vehicle").toLowerCase()) && ServerUtils.getCountryResearchLevel(player.field_71092_bJ, "resource") < 9 || itemStack.func_77978_p() != null && itemStack.func_77978_p()
							                                                                                                                                                                                                                                                                                                                        .func_74764_b("BlockEntityComp") && itemStack.func_77978_p()
                                                                                                                                                                                                                                                                                                                                                                     .func_74775_l("BlockEntityComp").func_74779_i("vehicle").toLowerCase().equals("combat helicopter") && ServerUtils.getCountryResearchLevel(player.field_71092_bJ, "military") < 8) {
                        player.func_71035_c(Translation.get("§cVous n'avez pas le niveau de recherche requis pour crafter cet item."));
                        return;
                    }
					// At most one branch of this else-if chain fires, each pairing a skill
					// threshold with an item id and sometimes a damage. Example: engineer level 4
					// crafting id 19483 damage 22 fails the below-5 check and is refused. These
					// checks come on top of the research gates.
					boolean validCompetence = true;
					
					int minerLevel = NationsGUI.getPlayerSkillLevel(player.field_71092_bJ, "miner");
                    int lumberjackLevel = NationsGUI.getPlayerSkillLevel(player.field_71092_bJ, "lumberjack");
                    int builderLevel = NationsGUI.getPlayerSkillLevel(player.field_71092_bJ, "builder");
                    int engineerLevel = NationsGUI.getPlayerSkillLevel(player.field_71092_bJ, "engineer");

					if(minerLevel < 3 && itemStack.field_77993_c == 2268) {
						validCompetence = false;
					} else if(minerLevel < 5 && itemStack.field_77993_c == 2269) {
                        validCompetence = false;
                    } else if(lumberjackLevel < 3 && itemStack.field_77993_c == 2270) {
                        validCompetence = false;
                    } else if(lumberjackLevel < 5 && itemStack.field_77993_c == 2271) {
                        validCompetence = false;
                    } else if(builderLevel < 3 && itemStack.field_77993_c == 2272) {
						validCompetence = false;
					} else if(builderLevel < 5 && itemStack.field_77993_c == 2273) {
						validCompetence = false;
					} else if(builderLevel < 4 && itemStack.field_77993_c == 809) {
						validCompetence = false;
					} else if(engineerLevel < 3 && itemStack.field_77993_c == 19488) {
						validCompetence = false;
					} else if(engineerLevel < 4 && itemStack.field_77993_c == 10162) {
						validCompetence = false;
					} else if (engineerLevel < 4 && itemStack.field_77993_c == 3435) {
						validCompetence = false;
					} else if(engineerLevel < 4 && itemStack.field_77993_c == 3696 && itemStack.func_77960_j() == 12) {
					    validCompetence = false;
					} else if(engineerLevel < 5 && itemStack.field_77993_c == 19483 && itemStack.func_77960_j() == 22) {
						validCompetence = false;
					} else if(engineerLevel < 5 && itemStack.field_77993_c == 19483 && itemStack.func_77960_j() == 23) {
						validCompetence = false;
					} else if(engineerLevel < 5 && itemStack.field_77993_c == 19483 && itemStack.func_77960_j() == 32) {
						validCompetence = false;
					} else if(engineerLevel < 5 && itemStack.field_77993_c == 3694 && itemStack.func_77960_j() == 8) {
						validCompetence = false;
					}

					if(!validCompetence) {
						player.func_71035_c(Translation.get("§cVous ne disposez pas de la compétence necessaire au craft de cet item."));
						return;
					}
					Recipes.Recipe recipe = entry.getValue();
					// Every material is checked before any is removed, so a missing one ends the
					// handler with nothing taken and no text sent.
					for(ItemStack requiredItemStack : recipe.getMaterials())
						if(!InventoryUtil.hasItemStackAmount(player.field_71071_by, requiredItemStack))
							return;
					// Each removal gets a func_77946_l copy, so the recipe's own material stacks
					// are never the objects passed in. A false result ends the handler without
					// giving the result.
					for(ItemStack requiredItemStack : recipe.getMaterials()) {
						if (!InventoryUtil.removeItemWithAmount(player.field_71071_by, requiredItemStack.func_77946_l()))
							return;
					}

					// Logs each successful craft to standard output with the sender's
					// field_71092_bJ and the id:damage pair.
					System.out.println("[NGVehicles] PLAYER "+player.field_71092_bJ+" CRAFT "+itemStack.field_77993_c+":"+itemStack.func_77960_j()+" WITH WORKSTATION");

					if(whitelistIdsEngineer.contains(itemStack.field_77993_c)) {
						NationsGUI.addPlayerSkill(player.field_71092_bJ, "engineer", 100);
					}

					// Tracked items add 1 to a faction research counter named craft_ plus
					// id:damage; untracked items fall through to the vehicle-name checks.
					if(CRAFT_TO_TRACK.contains(itemStack.field_77993_c + "") || CRAFT_TO_TRACK.contains(itemStack.field_77993_c + ":" + itemStack.func_77960_j())) {
						ServerUtils.addFactionResearchValue(player.field_71092_bJ, "craft_"+itemStack.field_77993_c + ":"+itemStack.func_77960_j(), 1);
					} else {
						// Id 3639 is not in CRAFT_TO_TRACK, so vehicle crafts land here, and its
						// tag is non-null because the match required one. Only tractor and combat
						// helicopter names, ignoring case, add to a counter.
						if(itemStack.field_77993_c == 3639 && itemStack.func_77978_p().func_74764_b("BlockEntityComp") && itemStack
								.func_77978_p().func_74775_l("BlockEntityComp").func_74764_b("vehicle")) {
							if(itemStack.func_77978_p().func_74775_l("BlockEntityComp").func_74779_i("vehicle").equalsIgnoreCase("tractor")) {
								ServerUtils.addFactionResearchValue(player.field_71092_bJ, "craft_tractor", 1);
							} else if(itemStack.func_77978_p().func_74775_l("BlockEntityComp").func_74779_i("vehicle")
                                    .equalsIgnoreCase("combat helicopter")) {
							    ServerUtils.addFactionResearchValue(player.field_71092_bJ, "craft_helicopter", 1);
                            }

						}
					}

					// The player gets a func_77946_l copy of the recipe key, so the stored recipe
					// stack is never handed out. If func_70441_a on field_71071_by returns false,
					// the copy goes to func_71021_b instead.
					ItemStack result = entry.getKey().func_77946_l();
					if (!player.field_71071_by.func_70441_a(result))
						player.func_71021_b(result);
					// func_75142_b runs on field_71069_bz after the inventory changes, then the
					// return stops any further recipe from being tried.
					player.field_71069_bz.func_75142_b();
					return;
				}
	}
}
