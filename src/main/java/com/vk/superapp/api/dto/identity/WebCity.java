/*
 * Mutable city record that writes itself to a Serializer and is rebuilt from one through CREATOR
 * or the Serializer constructor. Equality and hashing use only cityId, so two cities with the same
 * id but different titles count as equal.
 */
package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

/**
 * Dto for city data.
 */
public class WebCity extends Serializer.StreamParcelableAdapter {

    /**
     * Serializable entry.
     */
    public static final Serializer.Creator<WebCity> CREATOR = new Serializer.Creator() {
        @Override
        public final Object createFromSerializer(Serializer s) {
            return new WebCity(s);
        }

        @Override
        public final Object[] newArray(int size) {
            return new WebCity[size];
        }
    };

    /**
     * City identifier.
     */
    public int cityId;

    /**
     * City title.
     */
    public String title;

    /**
     * City region title.
     */
    public String region;

    /**
     * City area title.
     */
    public String area;

    /**
     * If is primary city.
     */
    public boolean isPrimary;

    public WebCity() {

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        WebCity webCity = (WebCity) o;

        return cityId == webCity.cityId;

    }

    @Override
    public final int hashCode() {
        return cityId;
    }

    /**
     * The field order here must match the Serializer constructor, which is an int, three strings,
     * then the flag; reordering either side misreads the stream.
     */
    @Override
    public final void serializeTo(Serializer s) {
        s.writeInt(cityId);
        s.writeString(title);
        s.writeString(region);
        s.writeString(area);
        // The flag is written as byte 1 or 0, and the constructor reads it back with readBoolean.
        s.writeByte(isPrimary ? (byte) 1 : (byte) 0);
    }

    @Override
    public final String toString() {
        // Returns null when title was never set, as after the no-argument constructor.
        return title;
    }

    public WebCity(Serializer s) {
        this.cityId = s.readInt();
        this.title = s.readString();
        this.region = s.readString();
        this.area = s.readString();
        this.isPrimary = s.readBoolean();
    }
}
