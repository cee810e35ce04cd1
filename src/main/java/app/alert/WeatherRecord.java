/*
 * Carries one weather report: the sky condition, warning type and agency as enums, seven one-byte
 * readings, and location, message and detail strings. Each enum turns an int code into a constant
 * with fromCode, which falls back to a default constant, and only codes cross the Parcel.
 * SkyCondition and WarningType also keep a mutable level on each constant, set in bulk by
 * applyLevels. Because each constant is a single instance, those levels are shared by every record
 * in the process.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherRecord extends BaseMessage {

    /**
     * Each constant pairs a code with a display label. Labels repeat, for example codes 1 and 10
     * both show 맑음, so the code, not the label, identifies a constant.
     */
    public enum SkyCondition{
        맑음(1, "맑음"),
        구름조금_낮(2, "구름 조금"),
        구름많음_낮(3, "구름 많음"),
        흐림(4, "흐림"),
        소나기(5, "소나기"),
        비(6, "비"),
        눈(7, "눈"),
        비또는눈(8, "비 또는 눈"),
        눈또는비(9, "눈 또는 비"),
        맑음_밤(10, "맑음"),
        구름조금_밤(11, "구름 조금"),
        구름많음_밤(12, "구름 많음"),
        천둥번개(13, "천둥 번개"),
        안개(14, "안개"),
        박무(15, "박무"),
        황사(16, "황사"),
        연무(17, "연무"),
        없음(-1, "-")
        ;

        public final int code;
        public final String label;
        /**
         * level is mutable state on the constant itself and starts at 0; a change is seen by every
         * record that refers to that constant.
         */
        public int level;

        SkyCondition(int code, String label) {
            this.code = code;
            this.label = label;
            this.level = 0;
        }

        /**
         * Scans values() in order; a code with no match, such as 0 or 18, gives 없음.
         */
        static public SkyCondition fromCode(int code) {
            for (SkyCondition condition : values()) {
                if (condition.getCode() == code) {
                    return condition;
                }
            }
            return 없음;
        }

        /**
         * Assigns levels by declaration position, not by code: levels[0] goes to 맑음, levels[1]
         * goes to 구름조금_낮, and 없음 is the eighteenth constant. An array longer than 18 returns false
         * and changes nothing. A shorter array updates only that many leading constants and leaves
         * the rest as they were, and an empty array returns true with no change.
         */
        static public boolean applyLevels(int[] levels) {
            SkyCondition[] conditions = SkyCondition.values();
            if (levels.length > conditions.length)
            {
                return false;
            }

            for (int i = 0; i < levels.length; i++)
            {
                conditions[i].setLevel(levels[i]);
            }
            return true;
        }

        public int getCode() {
            return code;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return label;
        }
    }

    /**
     * Laid out like SkyCondition, with eleven constants and the same shared level on each one;
     * there is no getLevel, so level is read through the public field.
     */
    public enum WarningType {
        강풍(1, "강풍"),
        호우(2, "호우"),
        한파(3, "한파"),
        건조(4, "건조"),
        해일(5, "해일"),
        풍랑(6, "풍랑"),
        태풍(7, "태풍"),
        대설(8, "대설"),
        황사(9, "황사"),
        폭염(10, "폭염"),
        없음(-1, "-")
        ;

        public final int code;
        public final String label;
        public int level;

        WarningType(int code, String label) {
            this.code = code;
            this.label = label;
            this.level = 0;
        }

        /**
         * Any code other than 1 to 10 or -1 returns 없음.
         */
        static public WarningType fromCode(int code) {
            for (WarningType type : values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            return 없음;
        }

        /**
         * Follows the same positional rule as SkyCondition.applyLevels, with a limit of 11
         * entries; levels[0] goes to 강풍.
         */
        static public boolean applyLevels(int[] levels) {
            WarningType[] types = WarningType.values();
            if (levels.length > types.length)
            {
                return false;
            }

            for (int i = 0; i < levels.length; i++)
            {
                types[i].setLevel(levels[i]);
            }
            return true;
        }

        public int getCode() {
            return code;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return label;
        }
    }

    /**
     * Has no label and no level. Unknown codes fall back to 기타, which has its own code 17, so an
     * unknown agency is written to the Parcel as 17.
     */
    public enum Agency {
        해경(13), 교통(14), 긴급(15), 사고(16), 기타(17);

        public final int code;

        Agency(int code) {
            this.code = code;
        }

        public static Agency fromCode(int code) {
            for (Agency agency : values()) {
                if (agency.getCode() == code) {
                    return agency;
                }
            }
            return 기타;
        }

        public int getCode() {
            return code;
        }
    }

    public SkyCondition sky = SkyCondition.없음;
    /**
     * These fields are signed bytes, so each reading holds -128 to 127; a setter given (byte) 200
     * stores -56.
     */
    public byte humidity = 0;
    public byte temperature = 0;
    public byte precipitation = 0;
    public String location = "";
    public byte pressure = 0;
    public byte windDirection = 0;
    public byte visibility = 0;
    public WarningType warning = WarningType.없음;
    /**
     * message is the only string field that starts as null; Parcel.writeString accepts null, and
     * readString gives null back.
     */
    public String message;
    public Agency agency = Agency.기타;
    public String detail = "";

    public final static Parcelable.Creator<WeatherRecord> CREATOR = new Parcelable.Creator<WeatherRecord>() {
        @Override
        public WeatherRecord createFromParcel(Parcel parcel) {
            return new WeatherRecord(parcel);
        }

        @Override
        public WeatherRecord[] newArray(int size) {
            return new WeatherRecord[size];
        }
    };

    public WeatherRecord(){}
    /**
     * Reads in the exact order writeToParcel writes: sky code, three bytes, location, three bytes,
     * warning code, message, agency code and detail. Each enum code goes through fromCode, so an
     * unknown code arrives as the fallback constant.
     */
    public WeatherRecord(Parcel parcel) {
        super(parcel);

        sky = SkyCondition.fromCode(parcel.readInt());
        humidity = parcel.readByte();
        temperature = parcel.readByte();
        precipitation = parcel.readByte();
        location = parcel.readString();
        pressure = parcel.readByte();
        windDirection = parcel.readByte();
        visibility = parcel.readByte();
        warning = WarningType.fromCode(parcel.readInt());
        message = parcel.readString();
        agency = Agency.fromCode(parcel.readInt());
        detail = parcel.readString();
    }

    public void setPrecipitation(byte precipitation) {
        this.precipitation = precipitation;
    }

    public void setVisibility(byte visibility) {
        this.visibility = visibility;
    }

    /**
     * Takes the raw code; setSky(99) stores 없음.
     */
    public void setSky(int sky) {
        this.sky = SkyCondition.fromCode(sky);
    }

    public void setWarning(int warning) {
        this.warning = WarningType.fromCode(warning);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPressure(byte pressure) {
        this.pressure = pressure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte getWindDirection() {
        return windDirection;
    }

    public byte getTemperature() {
        return temperature;
    }

    public byte getHumidity() {
        return humidity;
    }

    public String getDetail() { return detail; }

    public Agency getAgency() {
        return agency;
    }

    public byte getPrecipitation() {
        return precipitation;
    }

    public byte getVisibility() {
        return visibility;
    }

    public SkyCondition getSky() {
        return sky;
    }

    public WarningType getWarning() {
        return warning;
    }

    public String getMessage() {
        return message;
    }

    public String getLocation() {
        return location;
    }

    public byte getPressure() {
        return pressure;
    }

    public void setWindDirection(byte windDirection) {
        this.windDirection = windDirection;
    }

    public void setTemperature(byte temperature) {
        this.temperature = temperature;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Only each enum's code is written. The level on SkyCondition and WarningType constants is
        // not parceled, so a receiving process has its own levels.
        dest.writeInt(sky.getCode());
        dest.writeByte(humidity);
        dest.writeByte(temperature);
        dest.writeByte(precipitation);
        dest.writeString(location);
        dest.writeByte(pressure);
        dest.writeByte(windDirection);
        dest.writeByte(visibility);
        dest.writeInt(warning.getCode());
        dest.writeString(message);
        dest.writeInt(agency.getCode());
        dest.writeString(detail);
    }

    public void setHumidity(byte humidity) {
        this.humidity = humidity;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Takes the raw code; setAgency(3) stores 기타.
     */
    public void setAgency(int agency) {
        this.agency = Agency.fromCode(agency);
    }
}
