/*
 * Wraps the CPU architecture string as an inline value class.
 */
package device.info

@JvmInline
public value class CpuArch(public val value: String)
