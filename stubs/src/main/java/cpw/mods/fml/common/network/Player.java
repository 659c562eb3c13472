// Stand-in for FML 1.6.4's Player: what a packet handler is given as the sender or receiver.
package cpw.mods.fml.common.network;


public interface Player {
}
