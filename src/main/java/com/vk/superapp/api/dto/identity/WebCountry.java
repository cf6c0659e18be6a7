/*
 * Mutable country record that writes itself to a Serializer and is restored through CREATOR or the
 * Serializer constructor. Equality and hashing depend on countryId alone, so two entries with id 7
 * but different titles or codes are equal and share a hash code.
 */
package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

/**
 * Dto for country data.
 */
public class WebCountry extends Serializer.StreamParcelableAdapter {

    /**
     * Serializable entry.
     */
    public static final Serializer.Creator<WebCountry> CREATOR = new Serializer.Creator() {
        @Override
        public final Object createFromSerializer(Serializer s) {
            return new WebCountry(s);
        }

        @Override
        public final Object[] newArray(int size) {
            return new WebCountry[size];
        }
    };

    /**
     * Country identifier.
     */
    public int countryId;

    /**
     * Country title.
     */
    public String title;

    /**
     * Country code.
     */
    public String code;

    /**
     * Continent tag.
     */
    public String continent;

    /**
     * If is primary country.
     */
    public boolean isPrimary;

    public WebCountry() {

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        WebCountry webCountry = (WebCountry) o;

        return countryId == webCountry.countryId;

    }

    @Override
    public final int hashCode() {
        return countryId;
    }

    @Override
    public final void serializeTo(Serializer s) {
        // Write order must mirror the Serializer constructor: id, title, code, continent, then the
        // flag; any change on one side only shifts every later field on read.
        s.writeInt(countryId);
        s.writeString(title);
        s.writeString(code);
        s.writeString(continent);
        // The flag goes out as byte 1 or 0 and comes back through readBoolean in the constructor.
        s.writeByte(isPrimary ? (byte) 1 : (byte) 0);
    }

    @Override
    public final String toString() {
        // Returns null when title was never set, as after the no-argument constructor.
        return title;
    }

    public WebCountry(Serializer s) {
        this.countryId = s.readInt();
        this.title = s.readString();
        this.code = s.readString();
        this.continent = s.readString();
        this.isPrimary = s.readBoolean();
    }
}
