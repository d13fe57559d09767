/*
 * Finds the events connection point on a language service. The events interface id string is
 * parsed into the numeric fields of a CP_ID, and that id is looked up through the service's
 * connection point container.
 */
package com.ralnoro.genomics.connect;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SASEvents.ILanguageEventsHelper;
import com.ralnoro.iom.SASIOMDefs.CP_ID;
import com.ralnoro.iom.SASIOMDefs.ConnectionPoint;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointContainer;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointContainerHelper;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointHolder;

public class LanguageServiceEventsHelper
{
    public static ConnectionPoint getConnectionPoint(ILanguageService sasLanguage)
    {
        // Build the connection point id from the hex fields of the events interface id
        String cpidString = ILanguageEventsHelper.id();
        
        // Eight hex digits can exceed Integer.MAX_VALUE, so they are parsed as a long and then
        // cast, keeping the bit pattern; the 16-bit fields are handled the same way through int.
        int data1 = (int)Long.parseLong(cpidString.substring(4,12), 16);
        short data2 = (short)Integer.parseInt(cpidString.substring(13,17), 16);
        short data3 = (short)Integer.parseInt(cpidString.substring(18,22), 16);
        byte[] data4 = new byte[8];
        
        // The offsets step past single separator characters: two bytes come from offsets 23 to 27,
        // then six bytes from 28 to 40, each two hex digits cast to a possibly negative byte.
        for (int i=0; i<2; i++)
        {
            data4[i] = (byte)Short.parseShort(cpidString.substring(23+i*2, 25+i*2), 16);
        }
        for (int i=0; i<6; i++)
        {
            data4[i+2] = (byte)Short.parseShort(cpidString.substring(28+i*2, 30+i*2), 16);
        }
        CP_ID cpid = new CP_ID(data1, data2, data3, data4);
        
        ConnectionPointContainer cpContainer = ConnectionPointContainerHelper.narrow(sasLanguage);
        ConnectionPointHolder cpHolder = new ConnectionPointHolder();
        // FindConnectionPoint fills the holder rather than returning a value, so the result is
        // read from holder.value.
        cpContainer.FindConnectionPoint(cpid, cpHolder);
        return cpHolder.value;
    }//EOM
}//EOC
