// Stand-in for the VK superapp SDK's bridge methods (the maker's SDK, not to be had): the ones the host
// answers here.
package miniapp.dispatch;

public enum DispatchMethod implements Request {
    RESULT_EVENT,
    ACCESS_CHECK,
    PERMISSION_REQUEST
}
