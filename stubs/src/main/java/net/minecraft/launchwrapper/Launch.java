package net.minecraft.launchwrapper;

import java.util.Map;

public class Launch {
    public static Map<String,Object> blackboard;
}
