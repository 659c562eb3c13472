// Stand-in for ICBM's explosive type (Ex): its id and the fuel a missile of it holds when full.
package icbm.explosion.ex;

public class Ex {
    private final int id;
    public float maxFuel;

    public Ex(int id, float maxFuel) {
        this.id = id;
        this.maxFuel = maxFuel;
    }

    public int getID() {
        return this.id;
    }
}
