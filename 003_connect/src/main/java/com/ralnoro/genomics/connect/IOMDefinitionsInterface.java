/*
 * Constant string keys and default values for connection settings, grouped as IOM keys with "iom."
 * prefixes and metadata connection keys without a prefix. Each IOM key has a matching default
 * constant; the metadata keys have none here. Callers read a key from their settings and fall back
 * to the default when it is absent.
 */
package com.ralnoro.genomics.connect;

public interface IOMDefinitionsInterface
{
    // IOM Property Definitons
    public static final String
        IOM_LDAP_PROPERTY = "iom.ldap";
    /**
     * Kept as the text "false", not a boolean, so that it can be passed straight to a Properties
     * lookup as a default.
     */
    public static final String
        IOM_LDAP_DEFAULT = "false";
    public static final String
        IOM_PROTOCOL_PROPERTY = "iom.protocol";
    public static final String
        IOM_PROTOCOL_DEFAULT = "bridge";
    public static final String
        IOM_HOST_PROPERTY = "iom.host";
    public static final String
        IOM_HOST_DEFAULT = "localhost";
    public static final String
        IOM_PORT_PROPERTY = "iom.port";
    /**
     * The port default is a string, like every value here, so a caller needing a number must parse
     * it, e.g. "5307" to 5307.
     */
    public static final String
        IOM_PORT_DEFAULT = "5307";
    public static final String 
        IOM_LDAP_LOGICAL_NAME_PROPERTY = "iom.ldap.logicalName";
    public static final String 
        IOM_LDAP_LOGICAL_NAME_DEFAULT = "";
    public static final String 
        IOM_LDAP_BASE_DN_PROPERTY = "iom.ldap.baseDN";
    public static final String
        IOM_LDAP_BASE_DN_DEFAULT = "";
    public static final String
        IOM_LDAP_PROVIDER_URL_PROPERTY = "iom.ldap.providerurl";
    public static final String
        IOM_LDAP_PROVIDER_URL_DEFAULT = "";
    public static final String
        IOM_LDAP_AUTHENTICATION_PROPERTY = "iom.ldap.authentication";
    public static final String
        IOM_LDAP_AUTHENTICATION_DEFAULT = "";
    public static final String
        IOM_LDAP_SAS_REFERENCE_DN_PROPERTY = "iom.ldap.sasReferenceDN";
    public static final String
        IOM_LDAP_SAS_REFERENCE_DN_DEFAULT = "";
    public static final String
        IOM_LDAP_UID_PROPERTY = "iom.ldap.uid";
    public static final String 
        IOM_LDAP_UID_DEFAULT = "";
    public static final String
        IOM_LDAP_PID_PROPERTY = "iom.ldap.password";
    public static final String
        IOM_LDAP_PID_DEFAULT = "";
    public static final String
        IOM_ENCRYPT_POLICY_PROPERTY = "iom.encrypt.policy";
    public static final String
        IOM_ENCRYPT_POLICY_NONE = "none";
    /**
     * Defined through the NONE constant so the default and the "none" policy value cannot drift
     * apart.
     */
    public static final String
        IOM_ENCRYPT_POLICY_DEFAULT = IOM_ENCRYPT_POLICY_NONE;
    public static final String
        IOM_ENCRYPT_CONTENT_PROPERTY = "iom.encrypt.content";
    public static final String
        IOM_ENCRYPT_CONTENT_DEFAULT = "authentication";
    public static final String 
        IOM_ENCRYPT_ALGORITHMS_PROPERTY = "iom.encrypt.algorithms";
    public static final String 
        IOM_ENCRYPT_ALGORITHMS_DEFAULT = "sasproprietary"; 


    // Metadata Definitions
    public static final String
        MVA_CONNECTION_USER_NAME_PROPERTY = "userName";
    public static final String
        MVA_CONNECTION_PASSWORD_PROPERTY = "password";
    public static final String
        MVA_CONNECTION_LIBREF_PROPERTY = "librefs";
    public static final String
        MVA_CONNECTION_LDAP_DBMD_PROPERTY = "ldapDbmd";
    public static final String
        MVA_CONNECTION_LDAP_URL_PROPERTY = "ldapProviderUrl";
    public static final String
        MVA_CONNECTION_AUTHENTICATION_PROPERTY = "authentication";
    public static final String
        MVA_CONNECTION_BASE_DN_PROPERTY = "baseDN";
    public static final String
        MVA_CONNECTION_LDAP_USER_NAME_PROPERTY = "ldapUserName";
    public static final String
        MVA_CONNECTION_LDAP_PASSWORD_PROPERTY = "ldapPassword";
}
