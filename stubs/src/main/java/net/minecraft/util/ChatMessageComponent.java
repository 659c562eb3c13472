package net.minecraft.util;


public class ChatMessageComponent {
    public static ChatMessageComponent func_111066_d(String p0) { return null; }
}
