package install.patch
