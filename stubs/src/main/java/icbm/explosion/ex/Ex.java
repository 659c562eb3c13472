package icbm.explosion.ex;


public class Ex {
    public int getID() { return 0; }
}
