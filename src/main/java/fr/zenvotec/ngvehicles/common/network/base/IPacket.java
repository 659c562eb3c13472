/*
 * Wire format of every message; fromBytes must read fields exactly as toBytes wrote them.
 */
package fr.zenvotec.ngvehicles.common.network.base;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

public interface IPacket {

    void fromBytes(ByteArrayDataInput data);

    void toBytes(ByteArrayDataOutput data);
}
