package icbm.explosion.explosive;


public class ExplosiveRegistry {
    public static Object get(int id) { return null; }
}
