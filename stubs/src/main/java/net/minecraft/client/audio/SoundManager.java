package net.minecraft.client.audio;


public class SoundManager {
    public void func_77364_b(String p0, float p1, float p2, float p3, float p4, float p5) {}
    public void func_77366_a(String p0, float p1, float p2) {}
    public void func_77372_a(String p0) {}
}
