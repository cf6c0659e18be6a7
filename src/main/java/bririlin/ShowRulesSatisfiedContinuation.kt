package bririlin
