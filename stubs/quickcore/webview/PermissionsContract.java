// Stand-in for the quickcore web-view module's PermissionsContract (library not served): a host that asks for permissions.
package quickcore.webview;

public interface PermissionsContract {

    void doRequestPermissions(String[] permissions, int requestCode, PermissionListener listener);

    interface PermissionListener {
        void onPermissionsGranted(int requestCode);

        void onPermissionsDenied(int requestCode);
    }
}
