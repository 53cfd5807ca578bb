// Stand-in for the DJI Mobile SDK v5 RTKCustomNetworkSetting: NTRIP caster settings of the custom network RTK service.
package dji.sdk.keyvalue.value.rtkbasestation;

public class RTKCustomNetworkSetting {
    private String serverAddress;
    private Integer port;
    private String userName;
    private String password;
    private String mountPoint;

    public RTKCustomNetworkSetting(String serverAddress, Integer port, String userName, String password, String mountPoint) {
        this.serverAddress = serverAddress;
        this.port = port;
        this.userName = userName;
        this.password = password;
        this.mountPoint = mountPoint;
    }

    public String getServerAddress() { return serverAddress; }

    public Integer getPort() { return port; }

    public String getUserName() { return userName; }

    public String getPassword() { return password; }

    public String getMountPoint() { return mountPoint; }
}
