/*
 * Callbacks through which NmeaParser hands over each decoded sentence with its raw text, or only
 * the raw text when a sentence fails a check.
 */
package nmea2;

import net.sf.marineapi.nmea.sentence.GGASentence;
import net.sf.marineapi.nmea.sentence.GSASentence;
import net.sf.marineapi.nmea.sentence.GSVSentence;
import net.sf.marineapi.nmea.sentence.RMCSentence;

public interface NmeaListener {

    void onGsa(GSASentence sentence, String nmeaSentence);

    void onInvalid(String nmeaSentence);

    void onGga(GGASentence sentence, String nmeaSentence);

    void onGsv(GSVSentence sentence, String nmeaSentence);

    void onRmc(RMCSentence sentence, String nmeaSentence);
}
