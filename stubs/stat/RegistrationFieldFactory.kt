// Stand-in for the VK stat SDK's registration-field factory (the maker's SDK, not to be had); the
// app only passes it along.
package stat

class RegistrationFieldFactory
