// Stand-in for Minecraft 1.6.4's EffectRenderer (net.minecraft.client.particle.EffectRenderer): keeps the particles added, ticks them and drops the dead.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;

public class EffectRenderer {
    private final List<EntityFX> particles = new ArrayList<EntityFX>();

    /** addEffect. */
    public void func_78873_a(EntityFX particle) {
        particles.add(particle);
    }

    /** One tick of every particle; those that died are removed. */
    public void tick() {
        for (EntityFX particle : new ArrayList<EntityFX>(particles)) {
            particle.func_70071_h_();
            if (particle.field_70128_L) {
                particles.remove(particle);
            }
        }
    }

    /** Draws each particle as a small square in its colour, camera-relative. */
    public void renderParticles(double camX, double camY, double camZ, float partialTicks) {
        if (!Minecraft.isDisplayCreated() || particles.isEmpty()) {
            return;
        }
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBegin(GL11.GL_QUADS);
        for (EntityFX p : particles) {
            float s = 0.05F * p.field_70544_f;
            double x = p.field_70165_t - camX;
            double y = p.field_70163_u - camY;
            double z = p.field_70161_v - camZ;
            GL11.glColor4f(p.field_70552_h, p.field_70553_i, p.field_70551_j, p.field_82339_as);
            GL11.glVertex3d(x - s, y - s, z);
            GL11.glVertex3d(x + s, y - s, z);
            GL11.glVertex3d(x + s, y + s, z);
            GL11.glVertex3d(x - s, y + s, z);
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
