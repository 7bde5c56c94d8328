/*
 * Defines a closed set of two clump types as shared instances, each pairing a display name with an
 * int code, and looks them up by either one.
 */
package com.calnorel.wup.familyclumpservant;

public final class EClumpType {
    public static final int _ECNormal = 1;
    public static final int _ECRE = 2;

    private static final boolean assertionsDisabled;
    private static EClumpType[] allTypes;

    public static final EClumpType ECNormal;
    public static final EClumpType ECRE;

    private String name = new String();
    private int value;

    static {
        assertionsDisabled = true;
        // The array must exist before the two constructor calls below, because each constructor
        // stores its instance into it at the given index.
        allTypes = new EClumpType[2];
        ECNormal = new EClumpType( 0, 1, "ECNormal" );
        ECRE = new EClumpType( 1, 2, "ECRE" );
    }

    private EClumpType( int index, int value, String simpleName ) {
        this.name = simpleName;
        this.value = value;
        allTypes[index] = this;
    }

    /**
     * Scans both instances for a matching code: fromValue(2) returns ECRE, while fromValue(0)
     * finds nothing and, since assertionsDisabled is always true, returns null instead of
     * throwing.
     */
    public static EClumpType fromValue( int val ) {
        for ( int i = 0;
                i < allTypes.length; ++i ) {
            if ( allTypes[i].getValue() == val ) {
                return allTypes[i];
            }
        }
        if ( !assertionsDisabled ) {
            throw new AssertionError();
        }
        return null;
    }

    /**
     * Matches on toString, so fromName("ECRE") gives ECRE; the match is case-sensitive and an
     * unknown name returns null.
     */
    public static EClumpType fromName( String name ) {
        for ( int i = 0;
                i < allTypes.length; ++i ) {
            if ( allTypes[i].toString().equals( name ) ) {
                return allTypes[i];
            }
        }
        if ( !assertionsDisabled ) {
            throw new AssertionError();
        }
        return null;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }
    
}
