package app.install.download
