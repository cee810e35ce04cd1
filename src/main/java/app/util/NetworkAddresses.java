/*
 * Reads local network identity: the MAC address of an interface, the first non-loopback IPv4 or
 * IPv6 address, and the MAC for an IP from the kernel ARP table. Every method catches exceptions
 * and returns an empty string instead of throwing. The ARP lookup also closes its reader in a
 * finally block.
 */
package app.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public class NetworkAddresses {
    public static String getMacAddress(String interfaceName) {
        try {
            Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (interfaces.hasNext()) {
                NetworkInterface ni = (NetworkInterface) interfaces.next();
                // A null name matches the first interface the system enumerates, and that
                // interface ends the search.
                if (interfaceName == null || ni.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] macArray = ni.getHardwareAddress();
                    if (macArray == null) {
                        // The first matching interface without a hardware address stops the search
                        // and returns an empty string.
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : macArray) {
                        // Each byte becomes two uppercase hex digits and a colon. Bytes 0x0A and
                        // 0xFF build "0A:FF:", and the trailing colon is then removed.
                        buf.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String findLocalIpAddress(boolean useIPv4) {
        try {
            Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (interfaces.hasNext()) {
                Iterator addresses = Collections.list(((NetworkInterface) interfaces.next()).getInetAddresses()).iterator();
                while (addresses.hasNext()) {
                    InetAddress addr = (InetAddress) addresses.next();
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // 58 is ':'; IPv4 text contains no colons.
                        boolean isIPv4 = sAddr.indexOf(58) < 0;
                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr;
                            }
                        } else if (!isIPv4) {
                            // Strip the IPv6 zone suffix after '%'
                            int delim = sAddr.indexOf(37);
                            // Uppercases the result, so "fe80::1%wlan0" becomes "FE80::1".
                            return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    // Returns the MAC for the IP, null if the entry has no valid MAC, "" if not found or on error.
    public static String lookupMacInArpTable(String findIP) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null) {
                // Splits on runs of spaces, with the IP in the first column and the MAC in the
                // fourth. The header line never matches because its first field is not the IP.
                String[] splitted = line.split(" +");
                if (splitted != null && splitted.length >= 4 && findIP.equals(splitted[0])) {
                    String macAddress = splitted[3];
                    // The match requires six colon-separated groups of two characters; any other
                    // form returns null.
                    if (macAddress.matches("..:..:..:..:..:..")) {
                        return macAddress;
                    }
                    return null;
                }
            }
            // Returned when the file ends without a line for this IP.
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
