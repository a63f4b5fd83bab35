/*
 * Stand-in servers: which service of stubs/standin answers which of the hosts the app's code names.
 */
package standin;

final class Services {

    private Services() {
    }

    static void registerAll() {
        StandInServer.http(new SsoService(), "sso.appliance-cloud.example", "sso.example", "sso.appliance.example",
                "sso.login-service.example", "sso.kitchen-app.example", "sso.account-service.example",
                "sso.account.example", "account.appvendor.example");
        StandInServer.http(new DeviceService(), "uws.vendor.example", "bind.example", "device.example");
    }
}
